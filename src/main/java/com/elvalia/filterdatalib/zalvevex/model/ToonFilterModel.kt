/*
 * Describes a toon filter record read from JSON with Gson, carrying the same BaseFilterModel
 * properties and JSON keys as the tone-curve model but no curve paths.
 */
package com.elvalia.filterdatalib.zalvevex.model

import com.google.gson.annotations.SerializedName
import app.filter.FilterState

/**
 * filterLoadingState, filterTypeContainer and origin have no SerializedName, so Gson would match
 * them only by their Kotlin names; as data-class properties they also take part in equals and
 * hashCode.
 */
data class ToonFilterModel(
    @SerializedName("id")
    override val filterId: String,
    @SerializedName("dataType")
    override val filterDataType: String,
    @SerializedName("name")
    override var filterName: String,
    @SerializedName("metadata")
    override var filterMetaData: FilterMetaDataModel,
    // downloaded or not
    override var filterLoadingState: FilterState? = FilterState.Loading,
    override var filterTypeContainer: FilterTypeContainer?,
    @SerializedName("iconUrl")
    override var filterPreviewUrl: String? = null,
    // enum
    @SerializedName("pro")
    override var availableType: AvailableType,
    @SerializedName("bgHex")
    override var filterBackgroundHex: String? = null,
    @SerializedName("fgHex")
    override var filterForegroundHex: String? = null,
    override var origin: Origin
) : BaseFilterModel()
