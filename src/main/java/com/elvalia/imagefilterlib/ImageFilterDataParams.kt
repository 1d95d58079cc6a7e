package com.elvalia.imagefilterlib

import app.visibility.FilterItemViewState
import app.visibility2.GlitchFilterItem
import com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState
import overlay.FilterOverlayItemViewState

/**
 * The items drawn over the photo: one filter, glitch and overlay (or none) and the adjust items.
 */
data class ImageFilterDataParams(
    val filterItemViewState: FilterItemViewState? = null,
    val glitchItemViewState: GlitchFilterItem? = null,
    val overlayItemViewState: FilterOverlayItemViewState? = null,
    val adjustItems: List<AdjustItemViewState> = emptyList()
)
