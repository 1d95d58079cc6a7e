/*
 * Holds one filter entry read from JSON by Gson. The keys id, dataType, name, metadata, iconUrl,
 * pro, bgHex and fgHex fill properties that BaseFilterModel declares, and the class starts in the
 * Loading state unless told otherwise.
 */
package com.elvalia.filterdatalib.zalvevex.model

import com.google.gson.annotations.SerializedName
import app.filter.FilterState

/**
 * The JSON key pro fills availableType. Equality and hashing cover every constructor property, so
 * changing mutable fields such as filterLoadingState alters equals and hashCode results.
 */
data class OrangeFilterModel(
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
