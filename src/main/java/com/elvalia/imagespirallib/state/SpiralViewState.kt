package com.elvalia.imagespirallib.state

import com.elvalia.imagespirallib.ItemListViewState
import com.elvalia.imagespirallib.Status
import com.elvalia.imagespirallib.selection.EditableMode
import lib.image.spiral.selection.ItemViewState

/**
 * The catalogue's load state with the selected item; changedPosition is the item to redraw (-1: all of them).
 */
class SpiralViewState(
    val status: Status,
    val itemListViewState: ItemListViewState?,
    val selectedPosition: Int,
    private val changedPosition: Int
) {
    fun isLoading(): Boolean = status == Status.LOADING

    /**
     * A missing catalogue reads as an empty list, so the lookups below never index a null list.
     */
    fun itemViewStateList(): List<ItemViewState> = itemListViewState?.itemViewStateList ?: emptyList()

    /**
     * Gives changedPosition: the item to redraw, or -1 to redraw every item.
     */
    fun updateState(): Int = changedPosition

    /**
     * The colour seek bar is only for a selected shape whose colour can be edited.
     */
    fun isColorEditable(): Boolean =
        itemViewStateList().getOrNull(selectedPosition)?.shapeDataModel?.editMode == EditableMode.EDIT_COLOR
}
