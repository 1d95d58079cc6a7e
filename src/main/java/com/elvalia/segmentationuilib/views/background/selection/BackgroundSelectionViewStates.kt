package com.elvalia.segmentationuilib.views.background.selection

import backgrounditem.BackgroundItemViewState

/**
 * One background category (a tab): its name, id and items.
 */
data class BackgroundCategoryItemViewState(
    val categoryName: String,
    val categoryId: Int,
    val backgroundItemViewStateList: List<BackgroundItemViewState>
)

/**
 * The background list: its categories (the tabs), their items one after the other.
 */
data class BackgroundListViewState(val categoryList: List<BackgroundCategoryItemViewState>) {
    /**
     * Recomputed on every read as a new list, first category first. Example: categories of 3 and 2
     * items give 5 items, and the second category starts at index 3.
     */
    val itemList: List<BackgroundItemViewState>
        get() = categoryList.flatMap { it.backgroundItemViewStateList }
}

/**
 * The items after one of them changed (its load went on); changedIndex -1: any may have changed.
 */
data class BackgroundChangeViewState(val itemList: List<BackgroundItemViewState>, val changedIndex: Int)

/**
 * The items after the selection moved from previousSelectedIndex to selectedIndex (-1: none).
 */
data class BackgroundSelectedItemViewState(
    val itemList: List<BackgroundItemViewState>,
    val previousSelectedIndex: Int,
    val selectedIndex: Int
) {
    /** Whether the selected background is a PRO background. */
    fun isPremium(): Boolean = itemList.getOrNull(selectedIndex)?.backgroundItem?.pro == true
}
