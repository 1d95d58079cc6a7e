package pager

import com.elvalia.segmentationuilib.views.spiral.selection.pager.model.SpiralCategoryPagerItemViewState

/**
 * The spiral selection's pages and the page to open first (-1: none chosen).
 */
data class SpiralCategoryPagerViewState(
    val initialPagerIndex: Int,
    val spiralCategoryPagerItemViewStateList: List<SpiralCategoryPagerItemViewState>
)
