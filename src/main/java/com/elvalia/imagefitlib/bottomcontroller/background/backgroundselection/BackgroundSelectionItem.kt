package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection

import model.GalleryFolderItemAllProvider

/**
 * One entry of the background selection: the background it starts with, its icon and its name.
 */
data class BackgroundSelectionItem(
    val index: Int,
    val backgroundModel: GalleryFolderItemAllProvider,
    val iconRes: Int,
    val nameRes: Int,
    var isSelected: Boolean
)
