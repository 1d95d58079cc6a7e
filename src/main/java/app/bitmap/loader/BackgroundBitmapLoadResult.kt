/*
 * Wraps the back layer bitmap, which may be null after decoding.
 */
package app.bitmap.loader

import android.graphics.Bitmap

data class BackgroundBitmapLoadResult(val bitmap: Bitmap?)
