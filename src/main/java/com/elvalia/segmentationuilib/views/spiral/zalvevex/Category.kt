/*
 * Gson model of one shape category: its id, name, pro flag, the shapes it holds, and translated
 * titles read from the JSON key "translate".
 */
package com.elvalia.segmentationuilib.views.spiral.zalvevex

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("pro")
    var pro: Boolean? = false,
    @SerializedName("shapes")
    var shapes: List<Shape>? = null,
    @SerializedName("translate")
    var shapeCategoryTitleTranslates: List<ShapeCategoryTitle>? = null,
)
