/*
 * Carries a crop's optional bitmap, state and rectangle, plus a cache path that can be reassigned.
 */
package app.crop.data

import android.graphics.Bitmap
import android.graphics.RectF
import com.elvalia.croprectlib.data.ModifyState

data class CroppedBitmapData(
    val croppedBitmap: Bitmap?,
    val modifyState: ModifyState,
    val croppedRect: RectF,
    var savedCachePath: String
)
