package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import json.JsonKey

/**
 * Filter model with no fields beyond those of BaseFilterModel. filterLoadingState,
 * filterTypeContainer and origin have no JSON key, so they are set separately, and loading state
 * defaults to Loading.
 */
data class NegativeFilterModel(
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
    override var origin: Origin
) : BaseFilterModel()
