/*
 * Offers the rain effect for RainFilterModel items: on apply it converts the filter value with
 * toFilterParameter and sets the item's pixelFilter to PixelOps.rain of it, replacing the previous
 * filter.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.RainFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Light streaks, by the value (0..1).
 */
class FilterStep20 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is RainFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // Needs an item canSelect accepted: !! throws on a null item and the cast throws
        // ClassCastException for any other model.
        val m = item!!.filterModel as RainFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.rain(v)
    }
}
