/*
 * Holds one vignette filter entry. Gson maps the JSON keys id, dataType, name, metadata, iconUrl,
 * pro, bgHex and fgHex onto the properties inherited from BaseFilterModel. Equality, hashing and
 * the text form are written out by hand and all three cover the same eleven properties, so
 * instances agree on them exactly when every property matches.
 */
package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import com.google.gson.annotations.SerializedName

/**
 * This is Vignette filter model, which extend [BaseFilterModel]
 */
data class VignetteFilterModel(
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
) : BaseFilterModel() {

    /**
     * The identity check returns early. Because of the is check, a model of any other class never
     * equals this one, even with identical values. Mutable properties such as filterLoadingState
     * take part, so changing one after the object is put in a hash-based set or map changes its
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VignetteFilterModel) return false

        if (filterId != other.filterId) return false
        if (filterDataType != other.filterDataType) return false
        if (filterName != other.filterName) return false
        if (filterMetaData != other.filterMetaData) return false
        if (filterLoadingState != other.filterLoadingState) return false
        if (filterTypeContainer != other.filterTypeContainer) return false
        if (filterPreviewUrl != other.filterPreviewUrl) return false
        if (availableType != other.availableType) return false
        if (filterBackgroundHex != other.filterBackgroundHex) return false
        if (filterForegroundHex != other.filterForegroundHex) return false
        if (origin != other.origin) return false

        return true
    }

    /**
     * Folds each property in as result = 31 * result + hash, and a null property adds 0. For
     * example, an id hash of 2 and a data type hash of 5 give 31 * 2 + 5 = 67. Int overflow wraps
     * silently. The properties match those compared in equals, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = filterId.hashCode()
        result = 31 * result + filterDataType.hashCode()
        result = 31 * result + filterName.hashCode()
        result = 31 * result + filterMetaData.hashCode()
        result = 31 * result + (filterLoadingState?.hashCode() ?: 0)
        result = 31 * result + (filterTypeContainer?.hashCode() ?: 0)
        result = 31 * result + (filterPreviewUrl?.hashCode() ?: 0)
        result = 31 * result + availableType.hashCode()
        result = 31 * result + (filterBackgroundHex?.hashCode() ?: 0)
        result = 31 * result + (filterForegroundHex?.hashCode() ?: 0)
        result = 31 * result + origin.hashCode()
        return result
    }

    /**
     * Nested values such as filterMetaData and origin appear through their own toString, and a
     * null shows as null.
     */
    override fun toString(): String {
        return "VignetteFilterModel(filterId=$filterId, filterDataType=$filterDataType, filterName=$filterName, filterMetaData=$filterMetaData, filterLoadingState=$filterLoadingState, filterTypeContainer=$filterTypeContainer, filterPreviewUrl=$filterPreviewUrl, availableType=$availableType, filterBackgroundHex=$filterBackgroundHex, filterForegroundHex=$filterForegroundHex, origin=$origin)"
    }


}
