/*
 * Gson model of one translated category title: the text and its code.
 */
package com.elvalia.segmentationuilib.views.spiral.zalvevex

import com.google.gson.annotations.SerializedName

data class ShapeCategoryTitle(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
)
