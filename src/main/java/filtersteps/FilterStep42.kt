/*
 * Serves the shadow and highlight models with one class: it picks PixelOps.shadows or
 * PixelOps.highlights by model type and passes the converted value to the one it picks.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.HighlightFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ShadowFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Lifts (positive) or lowers the shadows or the highlights by the value.
 */
class FilterStep42 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is ShadowFilterModel || item?.filterModel is HighlightFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // ShadowFilterModel picks shadows; every other model, HighlightFilterModel included, falls
        // through to highlights.
        item.pixelFilter = if (m is ShadowFilterModel) PixelOps.shadows(v) else PixelOps.highlights(v)
    }
}
