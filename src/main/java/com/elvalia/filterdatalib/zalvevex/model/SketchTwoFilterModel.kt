/*
 * Holds one filter record whose JSON keys (id, dataType, name, metadata, iconUrl, pro, bgHex,
 * fgHex) map onto BaseFilterModel's overridden properties; loading state, type container and
 * origin carry no key annotation.
 */
package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import com.google.gson.annotations.SerializedName

/**
 * Equality and hashing include the mutable vars, so changing filterLoadingState after construction
 * (default Loading) changes equals results.
 */
data class SketchTwoFilterModel(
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
