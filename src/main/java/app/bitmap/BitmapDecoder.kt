package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.IOException
import kotlin.math.max

/**
 * Proper bitmap decoding utility for reading bitmap to memory.
 */
class BitmapDecoder {

    companion object {

        /**
         * Singleton instance.
         */
        val instance = BitmapDecoder()
    }

    /**
     * Returns sample size for bitmap reading.
     *
     * @param options see [BitmapFactory.Options]
     * @param maxSize the maximum bitmap side length.
     */
    fun calculateSampleSize(options: BitmapFactory.Options, maxSize: Int): Int {
        var sampleSize = 1
        var imageWidth = options.outWidth
        var imageHeight = options.outHeight

        // Halves until the next halving would still exceed maxSize, keeping the result at or above
        // maxSize. Example: 4000x3000 with maxSize 1000 gives 4000/2=2000>1000, then 2000/2=1000
        // not >1000, so sampleSize is 2.
        while (max(imageWidth, imageHeight) / 2 > maxSize) {
            imageWidth /= 2
            imageHeight /= 2
            sampleSize *= 2
        }

        return sampleSize
    }

    /**
     * Returns rotated and sampled bitmap from file path.
     *
     * @param selectedImagePath absolute path of image.
     * @param maxSize desired maximum side length.
     */
    fun decodeRotated(selectedImagePath: String, maxSize: Int): Bitmap? {
        // Stays 0 when the EXIF read fails, which makes rotateBitmap return the bitmap unchanged.
        var orientation = 0
        try {
            val ei = ExifInterface(selectedImagePath)
            val defaultOrientation = 0
            orientation = ei.getAttributeInt("Orientation", defaultOrientation)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Decoding happens after the EXIF read; a failed decode returns null without rotating.
        val bitmap = decodeSampled(selectedImagePath, maxSize) ?: return null
        return rotateBitmap(bitmap, orientation)
    }

    /**
     * Returns sampled bitmap from file path.
     *
     * @param filePath absolute path of image.
     * @param maxSize desired maximum side length.
     */
    fun decodeSampled(filePath: String?, maxSize: Int): Bitmap? {
        // First pass reads only the dimensions into outWidth and outHeight without allocating
        // pixels.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(filePath, options)
        // A fresh Options object is used so inJustDecodeBounds is false and the second pass
        // decodes pixels.
        val sampledOptions = BitmapFactory.Options().apply {
            inSampleSize = calculateSampleSize(options, maxSize)
        }
        return BitmapFactory.decodeFile(filePath, sampledOptions)
    }

    /**
     * Returns rotated bitmap from orientation.
     *
     * @param bitmap bitmap to rotate.
     * @param orientation orientation value.
     */
    fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap? {
        try {
            val matrix = Matrix()

            // Values 2 to 8 follow the EXIF Orientation tag; 1 and any other value need no
            // transform.
            when (orientation) {
                2 -> matrix.setScale(-1f, 1f)
                3 -> matrix.setRotate(180f)
                4 -> {
                    matrix.setRotate(180f)
                    matrix.postScale(-1f, 1f)
                }
                5 -> {
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                6 -> matrix.setRotate(90f)
                7 -> {
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }
                8 -> matrix.setRotate(-90f)
                else -> return bitmap
            }

            try {
                val bmRotated =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                // createBitmap may return the source itself when no change is needed, so recycling
                // then would destroy the result.
                if (bmRotated != bitmap) {
                    bitmap.recycle()
                }

                return bmRotated
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only after an OutOfMemoryError or other exception; the source bitmap is not
        // recycled on this path.
        return null
    }
}
