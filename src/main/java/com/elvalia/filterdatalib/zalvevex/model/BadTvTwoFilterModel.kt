package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import com.google.gson.annotations.SerializedName

/**
 * Each property tagged with @SerializedName maps to the JSON key given; filterLoadingState,
 * filterTypeContainer and origin carry none, so they hold runtime state and start at their
 * defaults or caller-supplied values.
 */
data class BadTvTwoFilterModel(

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

    override var origin: Origin
) : BaseFilterModel()
