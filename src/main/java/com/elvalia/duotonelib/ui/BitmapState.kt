package com.elvalia.duotonelib.ui

import android.graphics.Bitmap

/**
 * The duotone screen's photo: loading, decoded, or not to be had.
 */
sealed class BitmapState(open val bitmap: Bitmap?) {
    /**
     * Loading and Error hold no bitmap, so bitmap is null unless the state is Success.
     */
    object Loading : BitmapState(null)
    data class Success(override val bitmap: Bitmap) : BitmapState(bitmap)
    object Error : BitmapState(null)
}
