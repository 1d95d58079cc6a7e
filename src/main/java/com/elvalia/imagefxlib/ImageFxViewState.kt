package com.elvalia.imagefxlib

import fxlist.FxItemViewState

/**
 * The FX list ("none" first) with the selected index (-1 when not known) and the catalogue's load error.
 */
data class ImageFxViewState(
    val selectedIndex: Int,
    val items: List<FxItemViewState>,
    val error: Throwable?
)
