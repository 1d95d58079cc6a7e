package com.elvalia.imagefilterlib

import android.graphics.Bitmap

/**
 * The photo's thumbnail for the previews: Loading until it is made.
 */
sealed class BitmapState {
    abstract val bitmap: Bitmap?

    object Loading : BitmapState() {
        override val bitmap: Bitmap? = null
    }

    /**
     * Ready can still carry a null bitmap, so callers check it.
     */
    class Ready(override val bitmap: Bitmap?) : BitmapState()
}
