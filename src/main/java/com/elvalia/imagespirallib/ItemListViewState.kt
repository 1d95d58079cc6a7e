package com.elvalia.imagespirallib

import com.elvalia.imagespirallib.model.ShapeDataWrapper
import lib.image.spiral.selection.ItemViewState

/**
 * The spiral catalogue as the selection shows it: the categories (tabs) and one item per shape.
 */
class ItemListViewState(
    private val shapeDataWrapper: ShapeDataWrapper,
    val itemViewStateList: List<ItemViewState>
) {
    /**
     * Item i of itemViewStateList is shape i of this wrapper's list; both come from the same load.
     */
    fun shapeDataWrapper(): ShapeDataWrapper = shapeDataWrapper
}
