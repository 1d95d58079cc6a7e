/*
 * Tints the photo for the red-paper and orange models, taking the tint colour from the model type
 * and the strength from the converted value.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.OrangeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.RedPaperFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * A red or orange tint, intensity 0..1.
 */
class FilterStep25 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is RedPaperFilterModel || item?.filterModel is OrangeFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // OrangeFilterModel gets the first colour; any other model, RedPaperFilterModel included,
        // gets the second. The hex literals exceed the Int range, so Kotlin types them as Long,
        // and toInt() keeps their 32 bits as an Int colour.
        item.pixelFilter = PixelOps.tint(if (m is OrangeFilterModel) 0xffff9030.toInt() else 0xffe03030.toInt(), v)
    }
}
