/*
 * Sets a grayscale pixel filter on items whose model is a GrayScaleFilterModel, with canSelect as
 * the gate for onFilterApplied.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.GrayScaleFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Grey, intensity 0..1.
 */
class FilterStep04 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is GrayScaleFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item throws at !! and another model type throws ClassCastException, and the
        // filter is built from the converted value alone.
        val m = item!!.filterModel as GrayScaleFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.grayscale(v)
    }
}
