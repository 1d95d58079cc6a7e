/*
 * Sets a colour-keep pixel filter on items whose model is a ChromaBWFilterModel. onFilterApplied
 * relies on canSelect having accepted the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.ChromaBWFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Reds kept, the rest grey, intensity 0..1.
 */
class FilterStep10 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is ChromaBWFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or a different model type throws here. The value is converted against
        // metaDataModel, and only that number reaches colorKeep.
        val m = item!!.filterModel as ChromaBWFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.colorKeep(v)
    }
}
