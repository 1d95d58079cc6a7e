/*
 * Serves all three bad-TV models with one effect: the converted value drives PixelOps.wave, and
 * PixelOps.chain joins it with scan lines into the item's single pixel filter.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.BadTvOneFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BadTvThreeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BadTvTwoFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Rows waving sideways by the value, with scan lines.
 */
class FilterStep23 : FilterCallback {

    /**
     * Any of the three models matches; which one it is does not change the result, since
     * onFilterApplied never checks the type.
     */
    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is BadTvOneFilterModel || item?.filterModel is BadTvTwoFilterModel || item?.filterModel is BadTvThreeFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // Only the wave follows the value; the scan-line strength stays 0.25 for every value. The
        // wave is passed to chain first, then the scan lines.
        item.pixelFilter = PixelOps.chain(PixelOps.wave(v), PixelOps.scanLines(0.25f))
    }
}
