/*
 * Sets a bulge pixel filter on items whose model is a BulgeFilterModel. onFilterApplied relies on
 * canSelect having accepted the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.BulgeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * The centre magnified by the value (negative pinches).
 */
class FilterStep18 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is BulgeFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or a different model type throws here. The value is converted against
        // metaDataModel, and only that number reaches bulge.
        val m = item!!.filterModel as BulgeFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.bulge(v)
    }
}
