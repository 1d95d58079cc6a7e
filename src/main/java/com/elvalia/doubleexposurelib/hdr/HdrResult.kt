package com.elvalia.doubleexposurelib.hdr

import android.graphics.Bitmap

/**
 * The state of the photo that the double exposure combines with a mask: loading (progress 0..100),
 * ready with the photo, or failed.
 */
sealed class HdrResult {
    /**
     * Data classes, so equal states compare equal for distinctUntilChanged.
     */
    data class Loading(val progress: Float) : HdrResult()
    data class Ready(val bitmap: Bitmap) : HdrResult()
    data class Failed(val throwable: Throwable) : HdrResult()
}
