/*
 * Models what a segmentation run reports: the finished mask with its bounds, cache file path and
 * source bitmap, a failure, or a progress step.
 */
package com.elvalia.portraitlib.view.main.segmentation

import android.graphics.Bitmap
import android.graphics.RectF

internal sealed class SegmentationResult {
    class SegmentationSuccess(
        val bitmap: Bitmap?,
        val segmentedRectF: RectF,
        val maskFilePath: String,
        val originalBitmap: Bitmap?
    ) : SegmentationResult()

    class SegmentationError(val throwable: Throwable) : SegmentationResult()
    class Progress(val progress: Int) : SegmentationResult()
}
