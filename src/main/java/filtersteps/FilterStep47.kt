/*
 * Handles the posterize and toon models in one class, choosing PixelOps.toon or PixelOps.posterize
 * by model type. The converted value goes to whichever is chosen, so what it controls differs
 * between the two.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.PosterizeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ToonFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Posterize: the value's number of levels; Toon: flat colours with edges above the value.
 */
class FilterStep47 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is PosterizeFilterModel || item?.filterModel is ToonFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // Only ToonFilterModel picks toon; any other model, PosterizeFilterModel included, falls
        // to posterize.
        item.pixelFilter = if (m is ToonFilterModel) PixelOps.toon(v) else PixelOps.posterize(v)
    }
}
