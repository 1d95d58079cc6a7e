/*
 * Negative step for NegativeFilterModel items: stores PixelOps.negative of the converted value as
 * the item's pixel filter on each apply.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.NegativeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Inverted colours, intensity 0..1.
 */
class FilterStep45 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is NegativeFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or any other model type throws here; canSelect rules both out.
        val m = item!!.filterModel as NegativeFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.negative(v)
    }
}
