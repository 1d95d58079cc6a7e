package com.elvalia.duotonelib.ui

import itemstate.ItemPreviewState

/**
 * The duotone item list and the index of the entry that last changed (-1 for none).
 */
data class ItemsViewState(
    val changedIndex: Int,
    val items: List<ItemPreviewState>
)
