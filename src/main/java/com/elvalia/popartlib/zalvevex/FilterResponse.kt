/*
 * Gson models for the pop art catalogue JSON, plus the wrapper that carries the combined filter
 * models.
 */
package com.elvalia.popartlib.zalvevex

import com.elvalia.popartlib.model.Origin
import com.google.gson.annotations.SerializedName

/**
 * The pop art catalogue JSON (bundled asset and remote file of the same form).
 */
data class FilterResponse(
    @SerializedName("urlPrefix")
    val urlPrefix: String? = null,
    @SerializedName("filters")
    val filters: List<FilterItem>? = null
)

/**
 * Every JSON field is nullable, so any key can be missing. Origin is transient, so Gson neither
 * reads nor writes it, and it stays NONE until code assigns it.
 */
data class FilterItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @SerializedName("backgroundColors")
    val backgroundColors: List<String>? = null,
    @SerializedName("foregroundColors")
    val foregroundColors: List<String>? = null,
    @Transient
    var origin: Origin = Origin.NONE
)

data class FilterDataWrapper(val filters: List<com.elvalia.popartlib.model.FilterDataModel>)
