/*
 * Describes a multiply filter as a BaseFilterModel subclass that Gson can fill from JSON.
 * Annotated properties read keys such as "multiplyUrl" and "pro", and the unannotated ones use
 * their own field names as keys.
 */
package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import com.google.gson.annotations.SerializedName

/**
 * Adds two paths to the shared filter properties: filterMultiplyPath comes from JSON, and
 * filterMultiplyFilePath has no default, so callers must pass it, even as null. As a data class,
 * its equality and copy() cover every constructor property, the mutable ones included.
 */
data class MultiplyFilterModel(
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
    override var origin: Origin,

    @SerializedName("multiplyUrl") var filterMultiplyPath: String,
    var filterMultiplyFilePath: String?,
) : BaseFilterModel()
