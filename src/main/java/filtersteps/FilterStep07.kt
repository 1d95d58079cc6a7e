/*
 * Chains a vertical shift and an RGB shift into one pixel filter for items whose model is a
 * GlitchFilterThreeModel.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.GlitchFilterThreeModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Green moved down and red/blue apart by the value.
 */
class FilterStep07 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is GlitchFilterThreeModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as GlitchFilterThreeModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // Both steps share one parameter but the RGB shift gets half of it: a converted value of
        // 0.4 gives verticalShift(0.4) and rgbShift(0.2), passed to chain in that order.
        item.pixelFilter = PixelOps.chain(PixelOps.verticalShift(v), PixelOps.rgbShift(v / 2f))
    }
}
