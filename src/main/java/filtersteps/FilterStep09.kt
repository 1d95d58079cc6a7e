/*
 * Sets a duotone pixel filter on items whose model is a ChromaTwoFilterModel, with both colours
 * fixed in code.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.ChromaTwoFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * A two-colour tone, intensity 0..1.
 */
class FilterStep09 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is ChromaTwoFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as ChromaTwoFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // The two ARGB colours are hex literals beyond Int range, so toInt() keeps their low 32
        // bits as negative Ints. The converted value is the third argument.
        item.pixelFilter = PixelOps.duotone(0xff2b1055.toInt(), 0xff00e5ff.toInt(), v)
    }
}
