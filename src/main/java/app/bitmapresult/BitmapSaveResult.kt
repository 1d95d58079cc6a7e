/*
 * Possible outcomes of saving a bitmap; only Success carries data: the saved file and an optional
 * bitmap.
 */
package app.bitmapresult

import android.graphics.Bitmap
import java.io.File

sealed class BitmapSaveResult {
    object Idle : BitmapSaveResult()

    object Failed : BitmapSaveResult()

    object Cancelled : BitmapSaveResult()

    data class Success(val bitmap: Bitmap?, val savedFile: File) : BitmapSaveResult()
}
