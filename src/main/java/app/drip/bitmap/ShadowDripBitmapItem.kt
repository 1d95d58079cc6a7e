/*
 * Shadow bitmap for a drip, tagged as file or asset by the loader that decoded it; the bitmap may
 * be null.
 */
package app.drip.bitmap

import android.graphics.Bitmap

sealed class ShadowDripBitmapItem(
    open val bitmap: Bitmap?
) {

    class FileShadowDripBitmap(
        override val bitmap: Bitmap?
    ) : ShadowDripBitmapItem(bitmap)

    class AssetShadowDripBitmap(
        override val bitmap: Bitmap?
    ) : ShadowDripBitmapItem(bitmap)
}
