/*
 * MagicView keeps four inputs, each of whose setters redraws the view. onDraw fits the photo into
 * the view, centred and without distortion, and draws the style over it with paint alpha.
 * resultBitmap repeats the mix in software at the photo's full resolution, so the saved image does
 * not depend on the view's size.
 */
package com.elvalia.magiclib.ui.magic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Shows the photo with the styled photo over it at the chosen strength (0..1), or the photo alone
 * while showOriginal is set. resultBitmap gives the same mix at the photo's size.
 */
class MagicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var originalBitmap: Bitmap? = null
        set(value) { field = value; invalidate() }

    var magicBitmap: Bitmap? = null
        set(value) { field = value; invalidate() }

    var strength: Float = 1f
        set(value) { field = value.coerceIn(0f, 1f); invalidate() }

    var showOriginal: Boolean = false
        set(value) { field = value; invalidate() }

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val original = originalBitmap ?: return
        // Example: a 1000x800 view and a 2000x1000 photo give scale min(0.5, 0.8) = 0.5, a
        // 1000x500 rectangle, left 0 and top 150.
        val scale = minOf(width / original.width.toFloat(), height / original.height.toFloat())
        val left = (width - original.width * scale) / 2f
        val top = (height - original.height * scale) / 2f
        val rect = RectF(left, top, left + original.width * scale, top + original.height * scale)
        // The paint is shared, so alpha is reset to opaque before the photo after a previous draw
        // lowered it.
        paint.alpha = 255
        canvas.drawBitmap(original, null, rect, paint)
        val magic = magicBitmap
        if (magic != null && !showOriginal) {
            // At strength 0.35 the overlay alpha is round(89.25) = 89.
            paint.alpha = Math.round(strength * 255)
            canvas.drawBitmap(magic, null, rect, paint)
        }
    }

    /**
     * The photo mixed with the styled photo at the strength, pixel by pixel; the photo when there
     * is no style.
     */
    val resultBitmap: Bitmap?
        get() {
            val original = originalBitmap ?: return null
            // The style is rescaled to the photo's size so both pixel arrays line up index by
            // index. With no style, the photo itself is returned, not a new bitmap.
            val magic = magicBitmap?.let { Bitmap.createScaledBitmap(it, original.width, original.height, true) }
                ?: return original
            val pixels = IntArray(original.width * original.height)
            val styled = IntArray(pixels.size)
            original.getPixels(pixels, 0, original.width, 0, 0, original.width, original.height)
            magic.getPixels(styled, 0, original.width, 0, 0, original.width, original.height)
            for (i in pixels.indices) {
                val a = pixels[i]
                val b = styled[i]
                // Each channel moves linearly from photo to style: red 100 to 200 at strength 0.25
                // gives 125. Color.rgb makes every result pixel opaque.
                pixels[i] = Color.rgb(
                    Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * strength),
                    Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * strength),
                    Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * strength)
                )
            }
            return Bitmap.createBitmap(pixels, original.width, original.height, Bitmap.Config.ARGB_8888)
        }
}
