/*
 * Gson model for the portrait catalogue JSON. urlPrefix is put in front of the remote items'
 * paths.
 */
package com.elvalia.portraitlib.view.portrait.zalvevex

import com.google.gson.annotations.SerializedName

data class PortraitResponse(
    @SerializedName("urlPrefix")
    val urlPrefix: String,

    @SerializedName("portraits")
    var portraits: List<PortraitItem>? = null
)
