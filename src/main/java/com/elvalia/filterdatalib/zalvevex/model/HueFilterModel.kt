package com.elvalia.filterdatalib.zalvevex.model

import json.JsonKey
import app.filter.FilterState

/**
 * Same fields and JSON keys as HorizontalFilterModel; only the class differs. Since it is a data
 * class, equality and copy cover every field, including mutable loading state.
 */
data class HueFilterModel(
    @JsonKey("id") override val filterId: String,
    @JsonKey("dataType") override val filterDataType: String,
    @JsonKey("name") override var filterName: String,
    @JsonKey("metadata") override var filterMetaData: FilterMetaDataModel,
    override var filterLoadingState: FilterState? = FilterState.Loading,
    override var filterTypeContainer: FilterTypeContainer?,
    @JsonKey("iconUrl") override var filterPreviewUrl: String? = null,
    @JsonKey("pro") override var availableType: AvailableType,
    @JsonKey("bgHex") override var filterBackgroundHex: String? = null,
    @JsonKey("fgHex") override var filterForegroundHex: String? = null,
    override var origin: Origin,
) : BaseFilterModel()
