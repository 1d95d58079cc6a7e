/*
 * Sets a swirl pixel filter on items whose model is a SwirlFilterModel. onFilterApplied relies on
 * canSelect having accepted the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.SwirlFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * A swirl of the value in radians.
 */
class FilterStep17 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is SwirlFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or a different model type throws here. The value is converted against
        // metaDataModel, and only that number reaches swirl.
        val m = item!!.filterModel as SwirlFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.swirl(v)
    }
}
