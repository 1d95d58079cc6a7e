package com.elvalia.popartlib.hdr

import android.graphics.Bitmap

/**
 * The person segmentation of the pop art photo: the photo, its person mask (ALPHA_8, the photo's
 * size) and the file the mask was saved to.
 */
sealed class SegmentationState {
    /**
     * One shared instance; every loading state is the same object.
     */
    object Loading : SegmentationState()
    /**
     * maskFilePath is nullable, so consumers must cope with a mask that has no saved file.
     */
    data class Success(val sourceBitmap: Bitmap, val maskBitmap: Bitmap, val maskFilePath: String?) : SegmentationState()
    data class Error(val throwable: Throwable) : SegmentationState()
}
