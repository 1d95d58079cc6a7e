/*
 * Gson model of a shape catalogue: version, a prefix for remote paths, and categories.
 */
package com.elvalia.segmentationuilib.views.spiral.zalvevex

import com.google.gson.annotations.SerializedName

data class ShapeResponse(
    @SerializedName("version")
    val version: Int = 0,

    @SerializedName("prefixUrl")
    val prefixUrl: String = "",

    @SerializedName("categories")
    var categories: List<Category>? = null
)
