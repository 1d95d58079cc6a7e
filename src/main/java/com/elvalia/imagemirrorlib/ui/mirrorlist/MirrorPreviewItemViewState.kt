package com.elvalia.imagemirrorlib.ui.mirrorlist

/**
 * A mirror the user picked in a list, with the item state it was shown with.
 */
data class MirrorPreviewItemViewState(val position: Int, val state: MirrorItemViewState)
