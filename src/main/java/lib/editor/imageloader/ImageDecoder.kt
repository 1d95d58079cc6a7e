package lib.editor.imageloader

import android.graphics.Bitmap
import app.bitmap.BitmapDecoder

/**
 * Decodes a picked picture's file sampled down to a maximum side, turned upright by its EXIF
 * orientation.
 */
object ImageDecoder {
    fun decodeSampledBitmap(path: String?, maxSize: Int): Bitmap {
        // A null path fails here with IllegalArgumentException before the decoder is reached.
        requireNotNull(path) { "No picture was picked" }
        // A decode that returns null also throws, so callers always get a bitmap.
        return BitmapDecoder.instance.decodeRotated(path, maxSize) ?: throw IllegalArgumentException("Can not decode $path")
    }
}
