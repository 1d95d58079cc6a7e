/*
 * Blowout step: for BlowoutFilterModel items the converted value is handed to PixelOps.blowout,
 * and the returned filter replaces the item's pixel filter.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.BlowoutFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Bright parts overexposed by the value.
 */
class FilterStep29 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is BlowoutFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // Requires a non-null item with a BlowoutFilterModel; for anything else !! or the cast
        // throws, so check canSelect first.
        val m = item!!.filterModel as BlowoutFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.blowout(v)
    }
}
