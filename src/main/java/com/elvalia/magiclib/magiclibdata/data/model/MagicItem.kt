package com.elvalia.magiclib.magiclibdata.data.model

import com.google.gson.annotations.SerializedName

/**
 * One magic style of the catalogue: its id on the magic server, its label and icon, and whether it
 * is PRO.
 */
data class MagicItem(
    @SerializedName("styleId") val styleId: String,
    @SerializedName("label") val label: String,
    @SerializedName("iconPath") var iconPath: String,
    @SerializedName("pro") val pro: Boolean? = null
)
