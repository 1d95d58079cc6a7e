/*
 * Sets a palette pixel filter for MoneyFilterModel and CGAColorsFilterModel items, picking one of
 * two fixed colour tables by model type. canSelect accepts exactly these two types.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.CGAColorsFilterModel
import com.elvalia.filterdatalib.zalvevex.model.MoneyFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Colours of a small palette, intensity 0..1.
 */
class FilterStep16 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is MoneyFilterModel || item?.filterModel is CGAColorsFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // Any model that is not a MoneyFilterModel gets the CGA table, and after canSelect that
        // can only be a CGAColorsFilterModel.
        item.pixelFilter = PixelOps.palette(if (m is MoneyFilterModel) MONEY else CGA, v)
    }

    /**
     * Each table holds four ARGB colours stored as Ints, made once in the companion and shared by
     * all instances.
     */
    companion object {
        private val MONEY = intArrayOf(0xff0b2e13.toInt(), 0xff3f7d3a.toInt(), 0xff9fc58a.toInt(), 0xffe8f0d0.toInt())
        private val CGA = intArrayOf(0xff000000.toInt(), 0xff55ffff.toInt(), 0xffff55ff.toInt(), 0xffffffff.toInt())
    }
}
