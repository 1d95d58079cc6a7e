/*
 * Handles BillboardFilterModel items: the applied value, converted by toFilterParameter, drives
 * PixelOps.halftone and the result becomes the item's pixel filter.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.BillboardFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Coloured dots of the value's size on black.
 */
class FilterStep22 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is BillboardFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as BillboardFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // inverse is fixed to true for every value; only the halftone parameter follows the
        // slider.
        item.pixelFilter = PixelOps.halftone(v, inverse = true)
    }
}
