/*
 * Bundles one category's spiral items with the single position that changed.
 */
package com.elvalia.segmentationuilib.views.spiral

import spiral.SpiralItemViewState

/**
 * The view model sets changedPosition to -1 when no single item changed.
 */
data class ImageSpiralViewState(
    val categoryId: Int,
    val changedPosition: Int,
    val viewStateListSpiral: List<SpiralItemViewState>
)
