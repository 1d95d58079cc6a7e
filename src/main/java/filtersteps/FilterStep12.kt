/*
 * Sets a Sobel edge pixel filter on items whose model is a SobelEdgeFilterModel. onFilterApplied
 * relies on canSelect having accepted the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.SobelEdgeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Edges white on black, by the value.
 */
class FilterStep12 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is SobelEdgeFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or a different model type throws here. The value is converted against
        // metaDataModel, and only that number reaches sobel.
        val m = item!!.filterModel as SobelEdgeFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.sobel(v)
    }
}
