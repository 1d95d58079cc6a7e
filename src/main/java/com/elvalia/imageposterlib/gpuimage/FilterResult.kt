/*
 * Models the outcome of one filter run: a rendered bitmap, a failure, or a progress value.
 */
package com.elvalia.imageposterlib.gpuimage

import android.graphics.Bitmap

sealed class FilterResult {
    data class Success(val filterAppliedBitmap: Bitmap?) : FilterResult()
    data class Error(val throwable: Throwable) : FilterResult()
    data class Running(val progress: Int) : FilterResult()
}
