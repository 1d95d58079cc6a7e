/*
 * White-balance step for WhiteBalanceFilterModel items: PixelOps.whiteBalance gets the value
 * converted with the metadata, and its filter becomes the item's pixel filter.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.WhiteBalanceFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Warmer (positive) or cooler by the value (-1..1).
 */
class FilterStep43 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is WhiteBalanceFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // Throws for a null item or another model type, so call it only after canSelect is true.
        val m = item!!.filterModel as WhiteBalanceFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.whiteBalance(v)
    }
}
