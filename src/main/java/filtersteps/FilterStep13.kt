/*
 * Sets a threshold pixel filter on items whose model is a LuminanceFilterModel. onFilterApplied
 * relies on canSelect having accepted the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.LuminanceFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Black or white above the value (0..1).
 */
class FilterStep13 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is LuminanceFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or a different model type throws here. The value is converted against
        // metaDataModel, and only that number reaches threshold.
        val m = item!!.filterModel as LuminanceFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.threshold(v)
    }
}
