/*
 * Sets a scan-line pixel filter for two model types, MonitorFilterModel and ScanLineFilterModel,
 * and both get the same filter.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.MonitorFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ScanLineFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * Dark lines on every other row, by the value (0..1).
 */
class FilterStep11 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is MonitorFilterModel || item?.filterModel is ScanLineFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        // There is no cast here, since either model type is accepted. Only a null item throws, and
        // the filter comes from the converted value alone.
        val m = item!!.filterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        item.pixelFilter = PixelOps.scanLines(v)
    }
}
