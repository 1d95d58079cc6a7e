/*
 * Contrast step: for ContrastFilterModel items the converted value is handed to PixelOps.contrast,
 * and the returned filter is set on the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.ContrastFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Scales each channel about mid grey by the value (1 keeps).
 */
class FilterStep36 : FilterCallback {

    /**
     * False when the item or its model is null, since is never matches null.
     */
    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is ContrastFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as ContrastFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.contrast(v)
    }
}
