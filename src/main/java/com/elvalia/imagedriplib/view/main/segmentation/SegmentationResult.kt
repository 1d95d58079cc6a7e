package com.elvalia.imagedriplib.view.main.segmentation

import android.graphics.Bitmap

/**
 * The person mask's state for the drip and background loads: not started, running (progress
 * 0-100) or done with the mask.
 */
sealed class SegmentationResult {
    object NotStarted : SegmentationResult()

    /**
     * From the loader this counts 1 to 99; Completed follows it.
     */
    class InProgress(val progress: Float) : SegmentationResult()

    class Completed(
        val maskBitmap: Bitmap,
        val maskFilePath: String
    ) : SegmentationResult()
}
