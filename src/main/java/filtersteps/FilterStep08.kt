/*
 * Sets an aberration pixel filter on items whose model is an AberrationFilterModel.
 * onFilterApplied relies on canSelect having accepted the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.AberrationFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Colour fringes growing outwards by the value.
 */
class FilterStep08 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is AberrationFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or a different model type throws here. The value is converted against
        // metaDataModel, and only that number reaches aberration.
        val m = item!!.filterModel as AberrationFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.aberration(v)
    }
}
