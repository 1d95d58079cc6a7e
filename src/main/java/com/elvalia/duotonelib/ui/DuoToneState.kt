package com.elvalia.duotonelib.ui

import duotone.viewstate.DuotoneItemState
import itemstate.ItemPreviewState

/**
 * The selected item as the screen shows it; loading until the item's duotone is ready.
 */
class DuoToneState(val itemState: DuotoneItemState?) {

    /**
     * A null item state has no bitmap, so no selection also counts as loading.
     */
    fun isLoading(): Boolean = itemState?.itemViewState?.resultBitmap == null
}

/**
 * The item list as the screen shows it; loading until the catalogue has arrived.
 */
class SelectionViewState(val items: List<ItemPreviewState>?) {

    /**
     * Only a null list is loading; an empty list is not.
     */
    fun isLoading(): Boolean = items == null
}
