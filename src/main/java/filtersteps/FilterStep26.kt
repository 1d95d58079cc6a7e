/*
 * Emboss step for RelievoFilterModel items: the value converted by toFilterParameter becomes
 * PixelOps.emboss's parameter, and the resulting filter is stored on the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.RelievoFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Relief, by the value.
 */
class FilterStep26 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is RelievoFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // Apply only to an item canSelect accepted; the cast throws ClassCastException for other
        // models and !! throws on null.
        val m = item!!.filterModel as RelievoFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.emboss(v)
    }
}
