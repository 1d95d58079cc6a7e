/*
 * Gson-mapped response with a version number, a URL prefix and a nullable category list, each
 * defaulted when its key is missing.
 */
package com.elvalia.segmentationuilib.views.background.zalvevex

import com.google.gson.annotations.SerializedName

data class BackgroundResponse(
    @SerializedName("version") val version: Int = 0,
    @SerializedName("urlPrefix") val urlPrefix: String = "",
    @SerializedName("categories") var categories: List<BackgroundCategory>? = null
)
