package com.elvalia.segmentationuilib.views.spiral.selection.pager.model

/**
 * One page (tab) of the spiral selection: a shape category's name and id.
 */
data class SpiralCategoryPagerItemViewState(
    val categoryName: String,
    val categoryId: Int
)
