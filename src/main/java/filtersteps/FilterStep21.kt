/*
 * Matches TriangleFilterModel items and, on apply, stores PixelOps.triangles built from the
 * converted value as the item's pixel filter, so each new value replaces the last filter.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.TriangleFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Triangles of the value's size.
 */
class FilterStep21 : FilterCallback {

    /**
     * Returns false for a null item or a model of any other type, because is never matches null.
     */
    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is TriangleFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as TriangleFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.triangles(v)
    }
}
