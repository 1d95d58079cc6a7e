package com.elvalia.imagedriplib.view.background.model

/**
 * The backgrounds of the combined catalogue in category order, and the list position at which
 * each category starts.
 */
data class BackgroundDataWrapper(
    val backgroundDataModelList: List<BackgroundDataModel>,
    val decorationItemCategoryIndexList: List<Int>
)
