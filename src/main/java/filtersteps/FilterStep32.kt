/*
 * Multiplies an overlay picture into the photo for MultiplyFilterModel items: the overlay is
 * loaded through the item from the model's two path fields, and the converted value sets the blend
 * strength.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.MultiplyFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * The model's image multiplied over the photo, strength 0..1.
 */
class FilterStep32 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is MultiplyFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as MultiplyFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // loadInput runs on every apply, so each value change requests the overlay again.
        item.pixelFilter = PixelOps.blend(item.loadInput(m.filterMultiplyPath, m.filterMultiplyFilePath), PixelOps.Blend.MULTIPLY, v)
    }
}
