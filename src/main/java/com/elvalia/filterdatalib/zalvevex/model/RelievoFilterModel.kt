package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import com.google.gson.annotations.SerializedName

/**
 * Each serialized field is bound to a key through @SerializedName. The loading state, type container and
 * origin carry no key, so they must be set in code, and loading starts as FilterState.Loading.
 */
data class RelievoFilterModel(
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
