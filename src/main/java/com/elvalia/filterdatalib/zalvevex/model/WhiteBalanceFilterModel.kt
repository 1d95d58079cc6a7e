/*
 * Holds one white balance filter entry parsed by Gson, with the same key mapping, defaults and
 * property set as the other filter models extending BaseFilterModel. Its hand-written equals,
 * hashCode and toString each walk all eleven properties in one fixed order, so the three stay
 * consistent with each other.
 */
package com.elvalia.filterdatalib.zalvevex.model

import app.filter.FilterState
import com.google.gson.annotations.SerializedName

/**
 * filterLoadingState starts as FilterState.Loading when built through this constructor.
 * filterLoadingState, filterTypeContainer and origin carry no SerializedName, so Gson matches them
 * by their property names.
 */
data class WhiteBalanceFilterModel(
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
     * Only another WhiteBalanceFilterModel can be equal, and only when all eleven properties
     * match, including the mutable loading state. A model whose state moves from Loading to
     * another value therefore stops equaling an earlier copy of itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhiteBalanceFilterModel) return false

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
     * Each step multiplies the running value by 31 and adds the next property's hash, with nulls
     * counting as 0. For example, hashes 1, 0 and 3 for the first three properties give 31 * (31 *
     * 1 + 0) + 3 = 964.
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
     * Lists every property by name, in the same order as equals and hashCode.
     */
    override fun toString(): String {
        return "WhiteBalanceFilterModel(filterId=$filterId, filterDataType=$filterDataType, filterName=$filterName, filterMetaData=$filterMetaData, filterLoadingState=$filterLoadingState, filterTypeContainer=$filterTypeContainer, filterPreviewUrl=$filterPreviewUrl, availableType=$availableType, filterBackgroundHex=$filterBackgroundHex, filterForegroundHex=$filterForegroundHex, origin=$origin)"
    }


}
