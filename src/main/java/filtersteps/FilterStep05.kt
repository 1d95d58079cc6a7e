/*
 * Sets an RGB-shift pixel filter on items whose model is a GlitchFilterOneModel. onFilterApplied
 * relies on canSelect having accepted the item.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.GlitchFilterOneModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Red and blue moved apart by the value (share of the width).
 */
class FilterStep05 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is GlitchFilterOneModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // A null item or a different model type throws here. The value is converted against
        // metaDataModel, and only that number reaches rgbShift.
        val m = item!!.filterModel as GlitchFilterOneModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.rgbShift(v)
    }
}
