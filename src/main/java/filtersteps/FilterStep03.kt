/*
 * Sets a sepia pixel filter on items whose model is a SepiaToneFilterModel. canSelect must accept
 * the item before onFilterApplied runs.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.SepiaToneFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Sepia, intensity 0..1.
 */
class FilterStep03 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is SepiaToneFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or another model type throws here, and the sepia filter is built from the
        // converted value alone.
        val m = item!!.filterModel as SepiaToneFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.sepia(v)
    }
}
