/*
 * Gives the three sketch models the same effect: onFilterApplied converts the value and sets the
 * item's pixel filter to PixelOps.sketch of it.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.SketchOneFilterModel
import com.elvalia.filterdatalib.zalvevex.model.SketchThreeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.SketchTwoFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Pencil edges on white, intensity 0..1.
 */
class FilterStep24 : FilterCallback {

    /**
     * True for any of the three sketch types, false for a null item or any other model; the three
     * are not told apart later.
     */
    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is SketchOneFilterModel || item?.filterModel is SketchTwoFilterModel || item?.filterModel is SketchThreeFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // Only the !! acts here: a null item throws before the value is converted.
        val m = item!!.filterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.sketch(v)
    }
}
