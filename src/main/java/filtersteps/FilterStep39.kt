/*
 * Hue step for HueFilterModel items: the converted value goes to PixelOps.hue, and its filter
 * replaces the item's pixel filter on each apply.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.HueFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Turns the hue by the value in degrees.
 */
class FilterStep39 : FilterCallback {

    /**
     * A null item or a null model gives false.
     */
    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is HueFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as HueFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.hue(v)
    }
}
