package com.elvalia.imagedriplib.view.background

import com.elvalia.japperlib.data.Status
import item.BackgroundItem2

data class ImageBackgroundViewState(
    val changedPosition: Int,
    val viewStateListBackground: List<BackgroundItem2>,
    val status: Status
)
