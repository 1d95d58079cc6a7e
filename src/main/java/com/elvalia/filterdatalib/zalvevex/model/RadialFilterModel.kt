package com.elvalia.filterdatalib.zalvevex.model

import n9.c_2
import app.filter.FilterState

/**
 * Keeps the same field list and c_2 keys as the other filter models. Equality covers mutable
 * fields too, so state updates alter hashCode; new instances default to FilterState.Loading.
 */
data class RadialFilterModel(
    @c_2("id") override val filterId: String,
    @c_2("dataType") override val filterDataType: String,
    @c_2("name") override var filterName: String,
    @c_2("metadata") override var filterMetaData: FilterMetaDataModel,
    override var filterLoadingState: FilterState? = FilterState.Loading,
    override var filterTypeContainer: FilterTypeContainer?,
    @c_2("iconUrl") override var filterPreviewUrl: String? = null,
    @c_2("pro") override var availableType: AvailableType,
    @c_2("bgHex") override var filterBackgroundHex: String? = null,
    @c_2("fgHex") override var filterForegroundHex: String? = null,
    override var origin: Origin
) : BaseFilterModel()
