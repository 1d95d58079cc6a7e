package com.elvalia.imagedriplib

import android.graphics.Bitmap

/**
 * The drip photo: not set yet, set (with the file it stands in, once known), or failed to load.
 */
sealed class BitmapState(open val bitmap: Bitmap?, open val path: String?) {
    /**
     * Initial and Empty both carry null bitmap and path. Only the type tells them apart, so check
     * the type, not the bitmap.
     */
    object Initial : BitmapState(null, null)
    object Empty : BitmapState(null, null)
    /**
     * Even when loaded, bitmap and path are nullable, so read both with null checks.
     */
    data class Loaded(override val bitmap: Bitmap?, override val path: String?) : BitmapState(bitmap, path)
}

/**
 * The item last picked in the drip or background list and whether each list's pick is a PRO one.
 */
data class SelectionState(
    val selectedItemId: String? = null,
    val isBgItemPremium: Boolean = false,
    val isDripItemPremium: Boolean = false
)

/**
 * How many PRO items the background and drip catalogues hold.
 */
data class ProCountState(
    val bgProCount: Int = 0,
    val dripProCount: Int = 0
)
