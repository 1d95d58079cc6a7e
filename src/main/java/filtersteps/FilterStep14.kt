/*
 * Sets a cross-hatch pixel filter on items whose model is a CrossHatchFilterModel. onFilterApplied
 * relies on canSelect having accepted the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.CrossHatchFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Cross-hatching with lines the value (share of the width) apart.
 */
class FilterStep14 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is CrossHatchFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or a different model type throws here. The value is converted against
        // metaDataModel, and only that number reaches crossHatch.
        val m = item!!.filterModel as CrossHatchFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.crossHatch(v)
    }
}
