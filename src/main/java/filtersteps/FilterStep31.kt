/*
 * Motion blur for the horizontal and vertical models: the direction comes from the model type and
 * the blur parameter from the converted value.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.HorizontalFilterModel
import com.elvalia.filterdatalib.zalvevex.model.VerticalFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Motion blur along x (Horizontal) or y, radius the value (share of the side).
 */
class FilterStep31 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is HorizontalFilterModel || item?.filterModel is VerticalFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // The flag is true only for HorizontalFilterModel; VerticalFilterModel, or any other
        // model, passes false.
        item.pixelFilter = PixelOps.motionBlur(v, m is HorizontalFilterModel)
    }
}
