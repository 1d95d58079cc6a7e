package imaging

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes a bitmap from the app's assets; null when the file is missing or not an image.
 */
object AssetBitmapLoader {

    @JvmStatic
    fun loadBitmap(assets: AssetManager, path: String): Bitmap? =
        try {
            // use closes the asset stream. decodeStream gives null for data that isn't an image,
            // and a missing file throws and is caught below.
            assets.open(path).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
}
