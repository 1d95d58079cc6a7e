/*
 * Decodes the image behind a URI into a downsampled, optionally mutable bitmap, rotated for its
 * orientation. The URI is first resolved to a file path. Next, only the bounds are decoded, so
 * BitmapDecoder can choose a sample size for canvasSize. The file is then decoded at that size and
 * rotated by the given orientation or the one read from the file's EXIF data. The result is null
 * when the context is null, the path cannot be resolved or decoding fails.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import app.bitmap.BitmapDecoder
import media.path.FilePathResolver
import java.io.IOException

/**
 * A null receiver returns null instead of throwing.
 */
fun Context?.loadBitmap(uri: Uri, exifOrientation: Int?, canvasSize: Int, isMutable: Boolean): Bitmap? {
    if (this == null) {
        return null
    }

    val filePath = FilePathResolver.getFilePath(applicationContext!!, uri) ?: return null

    // Decode only the bounds first to pick a sample size
    val sampleSizeCalculationOptions = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    // With inJustDecodeBounds set, this call allocates no pixels and only fills the size fields of
    // the options.
    BitmapFactory.decodeFile(filePath, sampleSizeCalculationOptions)

    val sampledOptions = BitmapFactory.Options().apply {
        inSampleSize = BitmapDecoder.instance.calculateSampleSize(sampleSizeCalculationOptions, canvasSize)

        if (isMutable) {
            inMutable = true
        }
    }

    val bitmap = BitmapFactory.decodeFile(filePath, sampledOptions)

    if (bitmap == null || bitmap.isRecycled) {
        return null
    } else {
        var orientation = exifOrientation
        // An orientation supplied by the caller skips the EXIF read. An IOException leaves
        // orientation null, which is passed on as 0.
        if (orientation == null) {
            try {
                val exif = ExifInterface(filePath)
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return BitmapDecoder.instance.rotateBitmap(bitmap, orientation ?: 0)
    }
}
