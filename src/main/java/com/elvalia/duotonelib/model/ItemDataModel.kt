package com.elvalia.duotonelib.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One duotone item of the catalogue: its gradient (url, the colours from dark to light along its
 * width), its icon, and whether it is PRO.
 */
data class ItemDataModel(
    @SerializedName("id") var id: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("iconUrl") var iconUrl: String? = null,
    @SerializedName("pro") var isPro: Boolean? = null,
    @Expose var origin: Origin = Origin.NONE
)
