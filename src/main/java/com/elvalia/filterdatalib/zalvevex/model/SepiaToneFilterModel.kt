package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import com.google.gson.annotations.SerializedName

/**
 * Fields tagged with @SerializedName take the given key names; filterLoadingState, filterTypeContainer and
 * origin carry no tag. A new model starts in FilterState.Loading, and the preview URL and hex
 * colours start as null.
 */
data class SepiaToneFilterModel(
    @SerializedName(value = "id")
    override val filterId: String,
    @SerializedName(value = "dataType")
    override val filterDataType: String,
    @SerializedName(value = "name")
    override var filterName: String,
    @SerializedName(value = "metadata")
    override var filterMetaData: FilterMetaDataModel,
    override var filterLoadingState: FilterState? = FilterState.Loading,
    override var filterTypeContainer: FilterTypeContainer?,
    @SerializedName(value = "iconUrl")
    override var filterPreviewUrl: String? = null,
    @SerializedName(value = "pro")
    override var availableType: AvailableType,
    @SerializedName(value = "bgHex")
    override var filterBackgroundHex: String? = null,
    @SerializedName(value = "fgHex")
    override var filterForegroundHex: String? = null,
    override var origin: Origin
) : BaseFilterModel()
