/*
 * Gives the radial and zoom-blur models the same effect: the converted value feeds
 * PixelOps.zoomBlur and the filter is stored on the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.RadialFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ZoomBlurFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Zoom blur of the value.
 */
class FilterStep30 : FilterCallback {

    /**
     * Either model type matches; onFilterApplied ignores which one it is, so both give identical
     * output for the same value.
     */
    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is RadialFilterModel || item?.filterModel is ZoomBlurFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.zoomBlur(v)
    }
}
