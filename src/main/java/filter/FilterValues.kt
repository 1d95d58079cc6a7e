package filter

import app.filter.callback.FilterProgressMapper
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue

/**
 * The value a step applies: a slider's progress mapped into the metadata's range; an item with
 * nothing to slide applies its default value.
 */
fun FilterValue.toFilterParameter(filterMetaDataModel: FilterMetaDataModel): Float {
    // A Single item has no slider, so the metadata's default applies regardless of any earlier
    // progress.
    return when (this) {
        is FilterValue.Progress -> FilterProgressMapper.progressToValue(filterMetaDataModel, this)
        is FilterValue.Single -> filterMetaDataModel.defaultValue
    }
}
