package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import com.google.gson.annotations.SerializedName

/**
 * Fields tagged with @SerializedName take their value from the named key. filterLoadingState,
 * filterTypeContainer and origin carry no key, so each instance gets them from its constructor,
 * and loading state starts as Loading.
 */
data class GradientFilterModel(
    @SerializedName("id")
    override val filterId: String,
    @SerializedName("dataType")
    override val filterDataType: String,
    @SerializedName("name")
    override var filterName: String,
    @SerializedName("metadata")
    override var filterMetaData: FilterMetaDataModel,
    override var filterLoadingState: FilterState? = FilterState.Loading,
    override var filterTypeContainer: FilterTypeContainer?,
    @SerializedName("iconUrl")
    override var filterPreviewUrl: String? = null,
    @SerializedName("pro")
    override var availableType: AvailableType,
    @SerializedName("bgHex")
    override var filterBackgroundHex: String? = null,
    @SerializedName("fgHex")
    override var filterForegroundHex: String? = null,
    override var origin: Origin,
) : BaseFilterModel()
