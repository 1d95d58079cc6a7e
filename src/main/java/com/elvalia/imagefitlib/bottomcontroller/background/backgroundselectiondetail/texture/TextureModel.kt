package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelection
import model.GalleryFolderItemAllProvider

/**
 * A texture entry; the saved state keeps only its texture id.
 */
data class TextureModel(val index: Int, val textureSelection: TextureSelection) : GalleryFolderItemAllProvider
