/*
 * Wraps a nullable Bitmap in one subclass per background source, so callers can read bitmap
 * uniformly or branch on the subclass to learn its source.
 */
package background2

import android.graphics.Bitmap

sealed class BackgroundBitmapItem {
    /**
     * Each subclass returns its own constructor value; the default and placeholder loaders always
     * pass null.
     */
    abstract val bitmap: Bitmap?

    class PlaceholderBitmap(val emptyBitmap: Bitmap?) : BackgroundBitmapItem() {
        override val bitmap: Bitmap?
            get() = emptyBitmap
    }

    class CustomBitmap(val customBitmap: Bitmap?) : BackgroundBitmapItem() {
        override val bitmap: Bitmap?
            get() = customBitmap
    }

    class AssetBitmap(val assetBitmap: Bitmap?) : BackgroundBitmapItem() {
        override val bitmap: Bitmap?
            get() = assetBitmap
    }


    class FileBitmap(val fileBitmap: Bitmap?) : BackgroundBitmapItem() {
        override val bitmap: Bitmap?
            get() = fileBitmap
    }

    class DefaultBitmap(val defaultBitmap: Bitmap?) : BackgroundBitmapItem() {
        override val bitmap: Bitmap?
            get() = defaultBitmap
    }
}
