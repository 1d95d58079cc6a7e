package com.elvalia.segmentationuilib.views.background.selection.pager.model

/**
 * One page (tab) of the background selection: a background category's name and id.
 */
data class BackgroundCategoryPagerItemViewState(
    val categoryName: String,
    val categoryId: Int
)
