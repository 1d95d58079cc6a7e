/*
 * Three picture states: Initial, Empty when no bitmap is available, and Created with a bitmap and
 * an optional file path; path is null outside Created.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.graphics.Bitmap

sealed class BitmapState {
    object Initial : BitmapState()
    object Empty : BitmapState()
    data class Created(val bitmap: Bitmap, val picturePath: String?) : BitmapState()

    val path: String?
        get() = when (this) {
            Initial -> null
            Empty -> null
            is Created -> picturePath
        }
}
