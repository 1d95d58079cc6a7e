/*
 * setPoster draws four passes onto a new ARGB_8888 bitmap the size of the filtered photo, using
 * one Paint whose xfermode changes between passes. The result is kept in resultBitmap, which the
 * poster screen saves on apply, and is also shown as the image.
 */
package com.elvalia.imageposterlib.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.poster.BitmapLoadResult

/**
 * Shows the poster: the filtered photo, the template's background blended over it, the person cut
 * out of the filtered photo in front, and the template's foreground layers blended on top.
 */
class ImagePosterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Null until the first setPoster; each call replaces it with a new bitmap.
     */
    var resultBitmap: Bitmap? = null
        private set

    fun setPoster(filteredBitmap: Bitmap, mask: Bitmap, layers: BitmapLoadResult) {
        val result = Bitmap.createBitmap(filteredBitmap.width, filteredBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val bounds = Rect(0, 0, result.width, result.height)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        // The base pass uses no xfermode; every later pass is stretched to the same bounds.
        canvas.drawBitmap(filteredBitmap, null, bounds, paint)

        layers.backgroundBitmapLoadResult?.let { background ->
            background.bitmap?.let {
                paint.xfermode = background.blendMode.porterDuff
                canvas.drawBitmap(it, null, bounds, paint)
            }
        }

        // The person: the filtered photo's colours with the mask's alpha.
        val width = result.width
        val height = result.height
        // The mask is scaled to the photo's size so that index i refers to the same pixel in both
        // arrays.
        val scaledMask = if (mask.width == width && mask.height == height) mask else Bitmap.createScaledBitmap(mask, width, height, true)
        val colours = IntArray(width * height).also { filteredBitmap.getPixels(it, 0, width, 0, 0, width, height) }
        val alphas = IntArray(width * height).also { scaledMask.getPixels(it, 0, width, 0, 0, width, height) }
        for (i in colours.indices) {
            // Keeps the photo's RGB and takes only the top alpha byte from the mask. Example:
            // colour 0xFF336699 with mask pixel alpha 0x80 gives 0x80336699.
            colours[i] = (colours[i] and 0x00FFFFFF) or (alphas[i] and 0xFF000000.toInt())
        }
        val person = Bitmap.createBitmap(colours, width, height, Bitmap.Config.ARGB_8888)
        // Cleared so the person is drawn with default source-over, above the background pass.
        paint.xfermode = null
        canvas.drawBitmap(person, null, bounds, paint)

        // Foregrounds are drawn in list order, each with its own blend mode; layers without a
        // bitmap are skipped.
        layers.foregroundBitmapLoadResultList.forEach { foreground ->
            foreground.bitmap?.let {
                paint.xfermode = foreground.blendMode.porterDuff
                canvas.drawBitmap(it, null, bounds, paint)
            }
        }
        resultBitmap = result
        setImageBitmap(result)
    }
}
