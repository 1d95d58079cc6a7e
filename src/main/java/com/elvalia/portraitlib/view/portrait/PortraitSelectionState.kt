package com.elvalia.portraitlib.view.portrait

import viewstate.PortraitItemViewState

/**
 * The portrait list: the item just updated (-1: none), the items, and whether more can load.
 */
data class PortraitSelectionState(
    val changedIndex: Int,
    val items: List<PortraitItemViewState>,
    val hasMore: Boolean
)
