package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import n9.c_2

/**
 * Fields tagged with c_2 take the given key names; filterLoadingState, filterTypeContainer and
 * origin carry no tag. A new model starts in FilterState.Loading, and the preview URL and hex
 * colours start as null.
 */
data class SepiaToneFilterModel(
    @c_2(value = "id")
    override val filterId: String,
    @c_2(value = "dataType")
    override val filterDataType: String,
    @c_2(value = "name")
    override var filterName: String,
    @c_2(value = "metadata")
    override var filterMetaData: FilterMetaDataModel,
    override var filterLoadingState: FilterState? = FilterState.Loading,
    override var filterTypeContainer: FilterTypeContainer?,
    @c_2(value = "iconUrl")
    override var filterPreviewUrl: String? = null,
    @c_2(value = "pro")
    override var availableType: AvailableType,
    @c_2(value = "bgHex")
    override var filterBackgroundHex: String? = null,
    @c_2(value = "fgHex")
    override var filterForegroundHex: String? = null,
    override var origin: Origin
) : BaseFilterModel()
