/*
 * Gson-mapped category of backgrounds; BackgroundCombineMapper copies its id and hideAdj flag onto
 * each item and, when pro is true, marks every item pro.
 */
package com.elvalia.segmentationuilib.views.background.zalvevex

import com.google.gson.annotations.SerializedName

data class BackgroundCategory(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String? = "",
    @SerializedName("pro") var pro: Boolean?,
    @SerializedName("hideAdj") var hideAdjustmentView: Boolean?,
    @SerializedName("backgrounds") var backgrounds: List<BackgroundItem>? = null,
    @SerializedName("translate") var backgroundCategoryTitleTranslates: List<BackgroundCategoryTitle>? = null
)
