package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection

import com.elvalia.imagefitlib.DrawableResources

/**
 * The texture image that is tiled behind the photo.
 */
data class TextureSelection(val textureId: String, val textureDrawableRes: Int) {

    companion object selection {
        /**
         * The default texture; its id and its drawable resource name the same pattern.
         */
        fun createDefault() = TextureSelection("pattern_icon_08", DrawableResources.pattern_icon_08)
    }
}
