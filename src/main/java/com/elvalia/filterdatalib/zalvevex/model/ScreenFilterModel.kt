/*
 * Holds one screen filter with the Gson-mapped fields of ScanLineFilterModel plus a "screenUrl"
 * path, all but the last two overriding BaseFilterModel members.
 */
package com.elvalia.filterdatalib.zalvevex.model

import com.google.gson.annotations.SerializedName
import app.filter.FilterState

data class ScreenFilterModel(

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

    @SerializedName("screenUrl")
    var filterScreenPath: String,

    var filterScreenFilePath: String?,

) : BaseFilterModel()
