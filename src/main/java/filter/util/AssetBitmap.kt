/*
 * Decodes a bitmap from an app asset path, returning null when the asset cannot be opened or
 * cannot be decoded.
 */
package filter.util

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

internal fun AssetManager.loadAssetBitmap(filePath: String): Bitmap? {
    return try {
        BitmapFactory.decodeStream(this.open(filePath))
    } catch (ioe: IOException) {
        null
    }
}
