package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.bitmap.BitmapDecoder

/**
 * Decodes the editors' photos from a file path: sampled down to about maxSize and turned upright by
 * the file's orientation. Returns null when the file cannot be decoded.
 */
object BitmapUtils {

    @JvmStatic
    fun decodeBitmap(filePath: String?, maxSize: Int): Bitmap? {
        if (filePath == null) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This bounds-only pass reads the size without allocating pixels, for the sample size.
        BitmapFactory.decodeFile(filePath, bounds)
        val options = BitmapFactory.Options().apply {
            inSampleSize = BitmapDecoder.instance.calculateSampleSize(bounds, maxSize)
        }
        val bitmap = BitmapFactory.decodeFile(filePath, options) ?: return null
        val orientation = try {
            android.media.ExifInterface(filePath).getAttributeInt(
                android.media.ExifInterface.TAG_ORIENTATION,
                android.media.ExifInterface.ORIENTATION_UNDEFINED
            )
        } catch (e: Exception) {
            // An unreadable orientation is passed on as 0, the same value as
            // ORIENTATION_UNDEFINED.
            0
        }
        return BitmapDecoder.instance.rotateBitmap(bitmap, orientation)
    }
}
