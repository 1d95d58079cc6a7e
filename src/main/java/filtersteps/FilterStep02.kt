/*
 * Builds a tone-curve pixel filter for items whose model is a ToneCurveFilterModel. canSelect
 * gates the item, and onFilterApplied stores the filter on it.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.ToneCurveFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * A tone curve file mixed in by the value (0..1).
 */
class FilterStep02 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is ToneCurveFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as ToneCurveFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // The curve data comes from loadBytes over the model's two path fields, and the value
        // converted against metaDataModel is passed alongside it.
        item.pixelFilter = PixelOps.toneCurve(item.loadBytes(m.filterCurvePath, m.filterCurveFilePath), v)
    }
}
