package app.common.spiral.bitmap

import android.graphics.Bitmap

/**
 * A decoded bitmap of a spiral shape, or why it could not be decoded.
 */
sealed class BitmapResult {

    /**
     * Success can still hold a null bitmap, so check the value too.
     */
    class Success(val bitmap: Bitmap?) : BitmapResult()

    class Error(val throwable: Throwable) : BitmapResult()
}
