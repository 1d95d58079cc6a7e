package com.elvalia.doubleexposurelib.zalvevex

import com.google.gson.annotations.SerializedName

/**
 * A category of the mask catalogue JSON; a pro category makes all its masks pro.
 */
data class MaskCategory(
    @SerializedName("id") val id: String? = null,
    @SerializedName("pro") val pro: Boolean? = null,
    @SerializedName("masks") var masks: List<MaskItem>? = null
)
