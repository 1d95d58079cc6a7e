/*
 * Writes a blank JPEG of a given size with an EXIF orientation tag into a temporary folder. It
 * then decodes the file through BitmapDecoder to check that sampling halves an oversized photo and
 * that a quarter turn swaps width and height. calculateSampleSize is also checked alone against
 * fake bounds.
 */
package core

import android.graphics.Bitmap
import android.media.ExifInterface
import app.bitmap.BitmapDecoder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Decode a photo sampled and EXIF-rotated. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapDecoderTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun photo(width: Int, height: Int, orientation: Int): File {
        // The file name is fixed, so each test can call photo only once: newFile fails on a name
        // that already exists.
        val file = folder.newFile("photo.jpg")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(file.absolutePath).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            // saveAttributes rewrites the file with the orientation tag in it.
            saveAttributes()
        }
        return file
    }

    @Test
    fun decodeRotatedSamplesAndTurnsAQuarter() {
        val file = photo(800, 400, ExifInterface.ORIENTATION_ROTATE_90)

        val bitmap = BitmapDecoder.instance.decodeRotated(file.absolutePath, 200)!!

        // 800 is halved while the half still exceeds 200: sample size 2 gives 400x200, then turned.
        assertEquals(200, bitmap.width)
        assertEquals(400, bitmap.height)
    }

    @Test
    fun sampleSizeKeepsTheLongSideAtOrAboveTheMaximum() {
        val options = android.graphics.BitmapFactory.Options().apply { outWidth = 4000; outHeight = 3000 }
        // 4000 halved is 2000, which exceeds 1000, so the size is 2; halving again gives 1000,
        // which does not exceed 1000, so it stays 2. At a maximum of 4000 the first half, 2000,
        // does not exceed it, which gives 1.
        assertEquals(2, BitmapDecoder.instance.calculateSampleSize(options, 1000))
        assertEquals(1, BitmapDecoder.instance.calculateSampleSize(options, 4000))
    }
}
