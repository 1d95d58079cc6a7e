package com.elvalia.imagefxlib.zalvevex

import com.google.gson.annotations.SerializedName

/**
 * The FX catalogue JSON (asset and remote alike).
 */
data class FXResponse(
    @SerializedName("urlPrefix") val urlPrefix: String? = null,
    @SerializedName("fxList") var fxList: List<FXItem>? = null
)
