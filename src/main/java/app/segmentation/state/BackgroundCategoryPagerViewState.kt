/*
 * Immutable pager state: the index of the page shown first and the list of pager item states.
 */
package app.segmentation.state

import com.elvalia.segmentationuilib.views.background.selection.pager.model.BackgroundCategoryPagerItemViewState

data class BackgroundCategoryPagerViewState(
    val initialPagerIndex: Int,
    val backgroundCategoryPagerItemViewStateList: List<BackgroundCategoryPagerItemViewState>
)
