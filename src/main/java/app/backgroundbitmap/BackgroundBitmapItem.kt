/*
 * Marks whether a bitmap came from app assets or from a file; either may hold null.
 */
package app.backgroundbitmap

import android.graphics.Bitmap

sealed class BackgroundBitmapItem(open val bitmap: Bitmap?) {
    class AssetItem(override val bitmap: Bitmap?) : BackgroundBitmapItem(bitmap = bitmap)
    class FileItem(override val bitmap: Bitmap?) : BackgroundBitmapItem(bitmap = bitmap)
}
