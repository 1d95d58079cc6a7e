package com.elvalia.imagefilterlib

import android.graphics.Bitmap

/**
 * What the filter editor's save hands on: the filtered photo and the file it was written to
 * (null when writing failed).
 */
data class ImageFilterResult(
    val bitmap: Bitmap,
    val outPath: String?
)
