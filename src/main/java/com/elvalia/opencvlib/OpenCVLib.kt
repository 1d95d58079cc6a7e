package com.elvalia.opencvlib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.File
import java.io.FileOutputStream
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The app's image routines (Gaussian blur, mask file reading and writing, the outline of a mask),
 * done on the bitmap's pixels. An ALPHA_8 bitmap is a one-channel mask: its alpha is the value, and
 * in files it is stored as an opaque grey image.
 */
object OpenCVLib {

    /**
     * Blurs [bitmap] in place with a [kernelSize] x [kernelSize] Gaussian kernel; a sigma of 0 is
     * derived from the kernel size as 0.3 * ((kernelSize - 1) * 0.5 - 1) + 0.8.
     */
    @JvmStatic
    fun gaussBlur(bitmap: Bitmap, kernelSize: Int, sigma: Int) {
        // A kernel of 0 or 1 would not blur, so the bitmap is left untouched.
        if (kernelSize < 2) return
        // The kernel needs a centre, so an even size grows by one: 4 becomes 5.
        val size = if (kernelSize % 2 == 0) kernelSize + 1 else kernelSize
        // For example, a size of 5 gives s = 0.3 * (4 * 0.5 - 1) + 0.8 = 1.1.
        val s = if (sigma > 0) sigma.toDouble() else 0.3 * ((size - 1) * 0.5 - 1) + 0.8
        val radius = size / 2
        val kernel = FloatArray(size) { exp(-((it - radius) * (it - radius)) / (2 * s * s)).toFloat() }
        val total = kernel.sum()
        // The weights are normalized to sum to 1, so a flat area keeps its value.
        for (i in kernel.indices) kernel[i] /= total

        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val temp = IntArray(width * height)
        // The blur is separable: rows go into temp, then columns go back into pixels, which is
        // size * 2 taps per pixel instead of size * size.
        blurPass(pixels, temp, width, height, kernel, radius, horizontal = true)
        blurPass(temp, pixels, width, height, kernel, radius, horizontal = false)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    private fun blurPass(
        source: IntArray, target: IntArray, width: Int, height: Int,
        kernel: FloatArray, radius: Int, horizontal: Boolean
    ) {
        for (y in 0 until height) {
            for (x in 0 until width) {
                var a = 0f
                var r = 0f
                var g = 0f
                var b = 0f
                for (k in -radius..radius) {
                    // Pixels outside the bitmap repeat the edge pixel.
                    val sx = if (horizontal) min(width - 1, max(0, x + k)) else x
                    val sy = if (horizontal) y else min(height - 1, max(0, y + k))
                    val p = source[sy * width + sx]
                    val w = kernel[k + radius]
                    // Each channel, alpha included, is blurred on its own, so an ALPHA_8 mask
                    // blurs through its alpha.
                    a += Color.alpha(p) * w
                    r += Color.red(p) * w
                    g += Color.green(p) * w
                    b += Color.blue(p) * w
                }
                // Rounding keeps each channel within 0..255, since the weights sum to 1.
                target[y * width + x] = Color.argb(a.roundToInt(), r.roundToInt(), g.roundToInt(), b.roundToInt())
            }
        }
    }

    /**
     * Reads the image file at [path] into the preallocated [bitmap], which must have the file's
     * size. An ALPHA_8 target takes the file's grey level as its alpha.
     */
    @JvmStatic
    fun readBitmapFromFile(path: String, bitmap: Bitmap) {
        val decoded = BitmapFactory.decodeFile(path) ?: throw IllegalArgumentException("Can not read $path")
        // Only the overlap of the two sizes is copied; the rest of the target keeps its old
        // pixels.
        val width = min(decoded.width, bitmap.width)
        val height = min(decoded.height, bitmap.height)
        val pixels = IntArray(width * height)
        decoded.getPixels(pixels, 0, width, 0, 0, width, height)
        if (bitmap.config == Bitmap.Config.ALPHA_8) {
            // The red channel serves as the grey level, matching the opaque grey that
            // saveBitmapToFile writes.
            for (i in pixels.indices) pixels[i] = Color.argb(Color.red(pixels[i]), 0, 0, 0)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        decoded.recycle()
    }

    /**
     * Writes [bitmap] as a PNG file at [path]; an ALPHA_8 mask is written as grey levels.
     */
    @JvmStatic
    fun saveBitmapToFile(path: String, bitmap: Bitmap) {
        // An ALPHA_8 mask is turned into opaque grey, so its value survives as colour and reads
        // back through readBitmapFromFile.
        val output = if (bitmap.config == Bitmap.Config.ALPHA_8) {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            for (i in pixels.indices) {
                val value = Color.alpha(pixels[i])
                pixels[i] = Color.rgb(value, value, value)
            }
            Bitmap.createBitmap(pixels, bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        } else {
            bitmap
        }
        // The stream is closed even when compress throws.
        FileOutputStream(File(path)).use { output.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The border of the segmented area of [mask] (alpha above half) as flat x, y pairs: the convex
     * hull of its pixels, in order. Null when the mask holds no segmented pixel.
     */
    @JvmStatic
    fun getSegmentationBorder(mask: Bitmap): IntArray? {
        val width = mask.width
        val height = mask.height
        val pixels = IntArray(width * height)
        mask.getPixels(pixels, 0, width, 0, 0, width, height)
        // The leftmost and rightmost segmented pixel of each row are enough for the hull.
        val points = ArrayList<IntArray>()
        for (y in 0 until height) {
            var first = -1
            var last = -1
            for (x in 0 until width) {
                // A pixel counts as segmented when its alpha is above 127, so a value of 128
                // counts and 127 does not.
                if (Color.alpha(pixels[y * width + x]) > 127) {
                    if (first == -1) first = x
                    last = x
                }
            }
            if (first != -1) {
                points.add(intArrayOf(first, y))
                // The corners of each pixel square are used, not the pixel centres, so the hull
                // encloses whole pixels. For example, a lone pixel at (3, 5) gives the four points
                // (3, 5), (4, 5), (3, 6) and (4, 6).
                points.add(intArrayOf(last + 1, y))
                points.add(intArrayOf(first, y + 1))
                points.add(intArrayOf(last + 1, y + 1))
            }
        }
        // A mask with no segmented pixel has no border.
        if (points.isEmpty()) return null
        // The monotone-chain hull needs its points sorted by x, then by y.
        points.sortWith(compareBy<IntArray>({ it[0] }, { it[1] }))
        val hull = ArrayList<IntArray>()
        fun cross(o: IntArray, a: IntArray, b: IntArray): Long =
            (a[0] - o[0]).toLong() * (b[1] - o[1]) - (a[1] - o[1]).toLong() * (b[0] - o[0])
        for (p in points) {
            // A turn of zero or less drops the middle point, so collinear points never stay in the
            // hull.
            while (hull.size >= 2 && cross(hull[hull.size - 2], hull[hull.size - 1], p) <= 0) hull.removeAt(hull.size - 1)
            hull.add(p)
        }
        // The second chain may never pop into the first, so its floor sits one point above the
        // first chain's size.
        val lowerSize = hull.size + 1
        for (i in points.size - 2 downTo 0) {
            val p = points[i]
            while (hull.size >= lowerSize && cross(hull[hull.size - 2], hull[hull.size - 1], p) <= 0) hull.removeAt(hull.size - 1)
            hull.add(p)
        }
        // The last point repeats the first, so it is dropped.
        hull.removeAt(hull.size - 1)
        val result = IntArray(hull.size * 2)
        hull.forEachIndexed { index, p ->
            result[index * 2] = p[0]
            result[index * 2 + 1] = p[1]
        }
        return result
    }
}
