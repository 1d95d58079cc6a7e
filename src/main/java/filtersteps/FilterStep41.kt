/*
 * Warm tint for ColorTintFilterModel items: the colour is fixed in code, and only the strength
 * follows the converted value.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.ColorTintFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * A warm tint, intensity 0..1.
 */
class FilterStep41 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is ColorTintFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as ColorTintFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // The tint colour never comes from the model; toInt() turns the Long hex literal into its
        // 32-bit Int.
        item.pixelFilter = PixelOps.tint(0xffffb060.toInt(), v)
    }
}
