package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import json.JsonKey

/**
 * Filter model whose data carries a multiply asset: filterMultiplyPath is read from the
 * "multiplyUrl" key, while filterMultiplyFilePath has no JSON key and must be supplied separately.
 * Loading state starts as Loading unless given.
 */
data class MultiplyFilterModel(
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

    @JsonKey("multiplyUrl") var filterMultiplyPath: String,
    var filterMultiplyFilePath: String?,
) : BaseFilterModel()
