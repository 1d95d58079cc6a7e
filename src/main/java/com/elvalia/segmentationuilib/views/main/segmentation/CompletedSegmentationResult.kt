package com.elvalia.segmentationuilib.views.main.segmentation

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * A finished segmentation: the photo, its person mask (ALPHA_8, same size) and the mask's bounds.
 */
data class CompletedSegmentationResult(
    val originalBitmap: Bitmap,
    val maskBitmap: Bitmap,
    val segmentedRect: RectF
)
