/*
 * Lays a two-colour gradient over GradientFilterModel items; both colours are fixed in code, and
 * only the strength comes from the converted value.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.GradientFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * A purple to orange gradient, intensity 0..1.
 */
class FilterStep28 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is GradientFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as GradientFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // The colours are passed in this fixed order; toInt() turns each Long hex literal into its
        // 32-bit Int.
        item.pixelFilter = PixelOps.gradient(0xff8a2be2.toInt(), 0xffff8c00.toInt(), v)
    }
}
