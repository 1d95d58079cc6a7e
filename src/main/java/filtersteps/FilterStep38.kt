/*
 * Exposure step: for ExposureFilterModel items the value is converted with the metadata, and
 * PixelOps.exposure's filter becomes the item's pixel filter.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.ExposureFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Multiplies by 2 to the power of the value.
 */
class FilterStep38 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is ExposureFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // Throws for a null item or any model other than ExposureFilterModel, so check canSelect
        // first.
        val m = item!!.filterModel as ExposureFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.exposure(v)
    }
}
