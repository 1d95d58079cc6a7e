/*
 * Sets a halftone pixel filter on items whose model is a HalfToneFilterModel. onFilterApplied
 * relies on canSelect having accepted the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.HalfToneFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Dots of the value's size (share of the shorter side).
 */
class FilterStep15 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is HalfToneFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or a different model type throws here. The value is converted against
        // metaDataModel, and only that number reaches halftone.
        val m = item!!.filterModel as HalfToneFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.halftone(v)
    }
}
