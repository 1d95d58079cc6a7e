/*
 * Models the outcome of loading the sticker image: Created carries a decoded bitmap and an
 * optional file path, while Idle and Failed carry neither.
 */
package com.elvalia.imagestickerlib

import android.graphics.Bitmap

sealed class BitmapState {
    abstract val bitmap: Bitmap?
    abstract val picturePath: String?
    data class Created(override val bitmap: Bitmap, override val picturePath: String?) : BitmapState()
    object Idle : BitmapState() {
        override val bitmap: Bitmap? = null
        override val picturePath: String? = null
    }
    object Failed : BitmapState() {
        override val bitmap: Bitmap? = null
        override val picturePath: String? = null
    }
}
