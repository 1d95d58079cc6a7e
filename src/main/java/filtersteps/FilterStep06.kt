/*
 * Sets a slice-shift pixel filter on items whose model is a GlitchFilterTwoModel. onFilterApplied
 * relies on canSelect having accepted the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.GlitchFilterTwoModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Bands of rows moved sideways by the value (share of the width).
 */
class FilterStep06 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is GlitchFilterTwoModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or a different model type throws here. The value is converted against
        // metaDataModel, and only that number reaches sliceShift.
        val m = item!!.filterModel as GlitchFilterTwoModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.sliceShift(v)
    }
}
