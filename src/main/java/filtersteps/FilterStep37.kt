/*
 * Saturation step for SaturationFilterModel items: sets the item's pixel filter to
 * PixelOps.saturation of the value after toFilterParameter converts it with the metadata.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.SaturationFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Scales the colourfulness by the value (0 grey, 1 keeps).
 */
class FilterStep37 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is SaturationFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // The item must be one canSelect accepted; a null item or another model type throws here.
        val m = item!!.filterModel as SaturationFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.saturation(v)
    }
}
