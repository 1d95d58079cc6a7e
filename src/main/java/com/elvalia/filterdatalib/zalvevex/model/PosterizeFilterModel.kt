/*
 * Holds one posterize filter's data in a Kotlin data class extending BaseFilterModel, with Gson's
 * @SerializedName mapping JSON keys such as iconUrl and pro onto the overridden fields.
 */
package com.elvalia.filterdatalib.zalvevex.model

import com.google.gson.annotations.SerializedName
import app.filter.FilterState

data class PosterizeFilterModel(
    @SerializedName("id") override val filterId: String,
    @SerializedName("dataType") override val filterDataType: String,
    @SerializedName("name") override var filterName: String,
    @SerializedName("metadata") override var filterMetaData: FilterMetaDataModel,
    override var filterLoadingState: FilterState? = FilterState.Loading,
    override var filterTypeContainer: FilterTypeContainer?,
    @SerializedName("iconUrl") override var filterPreviewUrl: String? = null,
    @SerializedName("pro") override var availableType: AvailableType,
    @SerializedName("bgHex") override var filterBackgroundHex: String? = null,
    @SerializedName("fgHex") override var filterForegroundHex: String? = null,
    override var origin: Origin
) : BaseFilterModel()
