/*
 * Gson model of one shape layer: its index for ordering and its url.
 */
package com.elvalia.segmentationuilib.views.spiral.zalvevex

import com.google.gson.annotations.SerializedName

data class Layer(
    @SerializedName("index")
    val layerOrder: Int = 0,
    @SerializedName("url")
    var layerPath: String? = null,
)
