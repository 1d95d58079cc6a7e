/*
 * Holds one decoded background bitmap, which may be null, and its blend mode.
 */
package app.poster

import android.graphics.Bitmap
import com.elvalia.imageposterlib.zalvevex.BlendMode

data class BackgroundBitmapLoadResult(
    val bitmap: Bitmap?,
    val blendMode: BlendMode
)
