package com.elvalia.segmentationuilib

import android.graphics.Bitmap

/**
 * The photo of the segmentation screen: not set yet, loaded (with the file it was saved to), or
 * missing.
 */
sealed class SegmentationViewState(open val bitmap: Bitmap?, open val picturePath: String?) {
    object Initial : SegmentationViewState(null, null)
    /**
     * Empty differs from Initial only by its type; both carry no bitmap and no path.
     */
    object Empty : SegmentationViewState(null, null)
    data class Loaded(override val bitmap: Bitmap, override val picturePath: String?) :
        SegmentationViewState(bitmap, picturePath)
}
