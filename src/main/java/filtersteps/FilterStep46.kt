/*
 * Pixellation step: for PixellationFilterModel items the value is converted with the metadata, and
 * PixelOps.pixellate's filter is set on the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.PixellationFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Blocks of the value's size (share of the shorter side).
 */
class FilterStep46 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is PixellationFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // Needs a non-null item holding a PixellationFilterModel; otherwise !! or the cast throws.
        val m = item!!.filterModel as PixellationFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.pixellate(v)
    }
}
