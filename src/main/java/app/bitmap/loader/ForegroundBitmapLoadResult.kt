/*
 * Wraps the front layer bitmap, which may be null after decoding.
 */
package app.bitmap.loader

import android.graphics.Bitmap

data class ForegroundBitmapLoadResult(val bitmap: Bitmap?)
