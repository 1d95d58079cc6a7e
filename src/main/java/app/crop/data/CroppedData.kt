/*
 * Crop output without a cache path; the bitmap defaults to null.
 */
package app.crop.data

import android.graphics.Bitmap
import android.graphics.RectF
import com.elvalia.croprectlib.data.ModifyState

data class CroppedData(
    val croppedBitmap: Bitmap? = null,
    val modifyState: ModifyState,
    val croppedRect: RectF
)
