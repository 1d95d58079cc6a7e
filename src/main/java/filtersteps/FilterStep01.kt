/*
 * Builds a lookup pixel filter for items whose model is a LookUpFilterModel. canSelect gates the
 * item, and onFilterApplied writes the result into the item's pixelFilter.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.LookUpFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * A lookup image mixed in by the value (0..1).
 */
class FilterStep01 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is LookUpFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // Needs an item that canSelect accepted: a null item fails at !!, and any other model type
        // throws ClassCastException.
        val m = item!!.filterModel as LookUpFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.lookup(item.loadInput(m.filterLutPath, m.filterLutFilePath), v)
    }
}
