package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import com.google.gson.annotations.SerializedName

/**
 * Data class, so equals and hashCode cover every constructor field, including the mutable loading
 * state; a copy whose state changes no longer equals the original. New instances start in Loading.
 * Fields without a @SerializedName key take no name from the data.
 */
data class SketchThreeFilterModel(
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
