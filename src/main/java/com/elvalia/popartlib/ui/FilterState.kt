package com.elvalia.popartlib.ui

import app.mask2.FilterItemViewState

/**
 * The pop art filter list with the selected position.
 */
data class FilterState(val selectedIndex: Int, val items: List<FilterItemViewState>)
