/*
 * Applies the pastel effect to EstheticFilterModel items, storing PixelOps.pastel of the converted
 * value as the item's pixel filter each time a value is applied.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.EstheticFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Pastel colours, by the value (0..1).
 */
class FilterStep27 : FilterCallback {

    /**
     * A null item or a null model gives false, so nothing is matched.
     */
    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is EstheticFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as EstheticFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.pastel(v)
    }
}
