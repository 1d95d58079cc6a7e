/*
 * Holds one scan-line filter as a Gson-mappable record: JSON keys like "id", "iconUrl" and "pro"
 * fill renamed properties, and every value overrides a BaseFilterModel member.
 */
package com.elvalia.filterdatalib.zalvevex.model

import com.google.gson.annotations.SerializedName
import app.filter.FilterState

/**
 * As a data class, equals, hashCode and copy span all constructor properties, including vars, so
 * changing filterLoadingState changes equality.
 */
data class ScanLineFilterModel(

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
