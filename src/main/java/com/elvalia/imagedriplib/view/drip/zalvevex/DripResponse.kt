/*
 * Top-level drip JSON, made of a shared URL prefix and the list of drip items.
 */
package com.elvalia.imagedriplib.view.drip.zalvevex

import com.google.gson.annotations.SerializedName

data class DripResponse(
    @SerializedName("urlPrefix")
    val urlPrefix: String,

    @SerializedName("drips")
    var drips: List<DripItem>? = null
)
