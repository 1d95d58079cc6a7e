/*
 * Gson model of a background catalog: a URL prefix for item paths plus its category list.
 */
package com.elvalia.imagedriplib.view.background.zalvevex

import com.google.gson.annotations.SerializedName

data class BackgroundResponse(
    @SerializedName("urlPrefix")
    val urlPrefix: String,
    @SerializedName("categories")
    var categories: List<BackgroundCategory>? = null
)
