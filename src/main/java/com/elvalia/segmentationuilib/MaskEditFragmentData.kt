package com.elvalia.segmentationuilib

import android.graphics.Bitmap

/**
 * What the mask editor opens with: the person mask, the photo and the person cut out of it.
 */
data class MaskEditFragmentData(
    val maskBitmap: Bitmap,
    val originalBitmap: Bitmap,
    val cutoutBitmap: Bitmap?
)
