package com.elvalia.imagedriplib.view.drip

import ui.drip.SelectionItem

/**
 * The drip list's cells, in list order.
 */
data class DripViewState(val dripItemViewStateList: List<SelectionItem>)
