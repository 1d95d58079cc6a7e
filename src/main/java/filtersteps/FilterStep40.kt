/*
 * Sharpen step: for SharpenFilterModel items the value is converted by toFilterParameter, and
 * PixelOps.sharpen's filter is stored as the item's pixel filter.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.SharpenFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Sharpens by the value.
 */
class FilterStep40 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is SharpenFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // Needs a non-null item with a SharpenFilterModel, or this line throws.
        val m = item!!.filterModel as SharpenFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.sharpen(v)
    }
}
