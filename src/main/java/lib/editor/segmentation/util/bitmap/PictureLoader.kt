package lib.editor.segmentation.util.bitmap

import android.graphics.Bitmap
import app.bitmap.BitmapDecoder

/**
 * Reads a picture file sampled down to a maximum side, turned upright by its EXIF orientation.
 */
object PictureLoader {
    /**
     * maxSize bounds the sampled bitmap's sides. The result may be null.
     */
    fun load(path: String, maxSize: Int): Bitmap? = BitmapDecoder.instance.decodeRotated(path, maxSize)
}
