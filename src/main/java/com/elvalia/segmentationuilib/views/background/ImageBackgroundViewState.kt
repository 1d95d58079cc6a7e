/*
 * Holds a category id, a changed position and a list of background item view states.
 */
package com.elvalia.segmentationuilib.views.background

import viewstate.BackgroundItemViewState

data class ImageBackgroundViewState(
    val categoryId: Int,
    val changedPosition: Int,
    val viewStateListBackground: List<BackgroundItemViewState>
)
