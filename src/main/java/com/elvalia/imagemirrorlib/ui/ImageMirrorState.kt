package com.elvalia.imagemirrorlib.ui

import android.graphics.Bitmap

/**
 * Only Created carries a bitmap; Idle and Empty inherit null for both fields.
 */
sealed class ImageMirrorState {

    /**
     * Path and bitmap of the current image.
     * Both are null unless the image is created.
     */
    open val picturePath: String? = null
    open val bitmap: Bitmap? = null

    /**
     * To represent an initial value
     */
    object Idle : ImageMirrorState()

    /**
     * No image could be loaded.
     */
    object Empty : ImageMirrorState()

    /**
     * To represent that an image is loaded.
     */
    data class Created(
        override val bitmap: Bitmap,
        override val picturePath: String?
    ) : ImageMirrorState()
}
