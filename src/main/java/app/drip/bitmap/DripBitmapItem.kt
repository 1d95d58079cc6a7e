/*
 * Drip bitmap tagged by whether it was loaded from files or assets; the bitmap may be null.
 */
package app.drip.bitmap

import android.graphics.Bitmap

sealed class DripBitmapItem(
    open val bitmap: Bitmap?
) {

    class FileDripBitmap(
        override val bitmap: Bitmap?
    ) : DripBitmapItem(bitmap)

    class AssetDripBitmap(
        override val bitmap: Bitmap?
    ) : DripBitmapItem(bitmap)
}
