/*
 * Brightness step for BrightnessFilterModel items: the filter value goes through
 * toFilterParameter, and the result is passed to PixelOps.brightness, whose filter replaces the
 * item's current one.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.BrightnessFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Adds the value (-1..1) to each channel.
 */
class FilterStep35 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is BrightnessFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // The cast throws for any model but BrightnessFilterModel, and !! throws on a null item.
        val m = item!!.filterModel as BrightnessFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.brightness(v)
    }
}
