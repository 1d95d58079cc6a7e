/*
 * Describes a tone-curve filter record read from JSON with Gson, where each SerializedName gives
 * the JSON key and most properties override members declared by BaseFilterModel.
 */
package com.elvalia.filterdatalib.zalvevex.model

import com.google.gson.annotations.SerializedName
import app.filter.FilterState

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including mutable
 * ones such as filterLoadingState and filterCurveFilePath, so updating either one changes
 * equality; filterCurvePath reads the curveUrl key.
 */
data class ToneCurveFilterModel(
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
    override var origin: Origin,
    @SerializedName("curveUrl")
    var filterCurvePath: String,
    /**
     * @info you don't need to give value from server this local storage
     */
    var filterCurveFilePath: String?
) : BaseFilterModel()
