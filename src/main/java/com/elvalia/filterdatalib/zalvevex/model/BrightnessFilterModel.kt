/*
 * Holds one brightness filter's data as a BaseFilterModel, using the same JSON key mapping as
 * BlowoutFilterModel: id, dataType, name, metadata, iconUrl, pro, bgHex and fgHex.
 */
package com.elvalia.filterdatalib.zalvevex.model

import com.google.gson.annotations.SerializedName
import app.filter.FilterState

/**
 * When Kotlin code builds this without those arguments, the loading state starts as
 * FilterState.Loading and the preview URL and both hex colours start as null. The type container
 * and origin have no default, so callers must pass them explicitly, even when passing null.
 */
data class BrightnessFilterModel(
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
