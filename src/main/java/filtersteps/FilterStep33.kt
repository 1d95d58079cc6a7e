/*
 * Screens an overlay picture onto the photo for ScreenFilterModel items, loading it through the
 * item from the model's path fields and using the converted value as the blend strength.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.ScreenFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * The model's image screened over the photo, strength 0..1.
 */
class FilterStep33 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is ScreenFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as ScreenFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // Matches the multiply step except for the Blend.SCREEN mode; loadInput is again called on
        // every apply.
        item.pixelFilter = PixelOps.blend(item.loadInput(m.filterScreenPath, m.filterScreenFilePath), PixelOps.Blend.SCREEN, v)
    }
}
