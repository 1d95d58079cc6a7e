package com.elvalia.segmentationuilib.views.spiral.selection

import spiral.SpiralCategoryItemViewState
import spiral.SpiralItemViewState

/**
 * The spiral list: its categories (the tabs), their items one after the other.
 */
data class SpiralListViewState(val categoryList: List<SpiralCategoryItemViewState>) {
    /**
     * Rebuilt on every read: the categories in order, each one's items in order. An empty category
     * adds nothing.
     */
    val itemList: List<SpiralItemViewState>
        get() = categoryList.flatMap { it.spiralItemViewStateList }
}

/**
 * The items after one of them changed (its load went on); changedIndex -1: any may have changed.
 */
data class SpiralChangeViewState(val itemList: List<SpiralItemViewState>, val changedIndex: Int)

/**
 * The items after the selection moved from previousSelectedIndex to selectedIndex (-1: none).
 */
data class SpiralSelectedItemViewState(
    val itemList: List<SpiralItemViewState>,
    val previousSelectedIndex: Int,
    val selectedIndex: Int
) {
    /** Whether the selected shape is a PRO shape. */
    fun isPremium(): Boolean = itemList.getOrNull(selectedIndex)?.shapeDataModel?.shape?.pro == true
}
