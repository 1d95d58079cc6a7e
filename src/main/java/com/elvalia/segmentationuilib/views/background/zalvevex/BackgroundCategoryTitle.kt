/*
 * Gson-mapped pair of a category name and a code, listed under a category's translate key.
 */
package com.elvalia.segmentationuilib.views.background.zalvevex

import com.google.gson.annotations.SerializedName

data class BackgroundCategoryTitle(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String
)
