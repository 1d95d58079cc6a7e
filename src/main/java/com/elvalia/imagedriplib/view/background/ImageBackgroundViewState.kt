/*
 * Holds the item list, load status and changedPosition, which is the index last updated or -1.
 */
package com.elvalia.imagedriplib.view.background

import com.elvalia.japperlib.data.Status
import backgroundstate.BackgroundItem

data class ImageBackgroundViewState(
    val changedPosition: Int,
    val viewStateListBackground: List<BackgroundItem>,
    val status: Status
)
