package com.elvalia.filterdatalib.zalvevex.model

import json.JsonKey
import app.filter.FilterState

/**
 * Fields tagged with JsonKey map to JSON keys of those names, so "pro" fills availableType.
 * Loading state, type container and origin carry no key and are set in code; loading state starts
 * as Loading.
 */
data class HorizontalFilterModel(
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
