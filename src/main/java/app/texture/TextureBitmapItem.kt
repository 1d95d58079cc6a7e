/*
 * Tags a texture bitmap with its source, assets or download cache, and keeps its url.
 */
package app.texture

import android.graphics.Bitmap

sealed class TextureBitmapItem {
    abstract val bitmap: Bitmap?

    class Asset(val url: String?, override val bitmap: Bitmap?) : TextureBitmapItem()
    class Cached(val url: String?, override val bitmap: Bitmap?) : TextureBitmapItem()
}
