/*
 * Vignette step: for VignetteFilterModel items the converted value is passed to PixelOps.vignette,
 * and the returned filter replaces the item's current one.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.VignetteFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Darkened corners by the value (0..1).
 */
class FilterStep44 : FilterCallback {

    /**
     * False for a null item or a null model.
     */
    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is VignetteFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as VignetteFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.vignette(v)
    }
}
