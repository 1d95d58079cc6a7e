/*
 * Draws one bitmap scaled to fit inside the view, keeping its aspect ratio, and centred. The fit
 * matrix is rebuilt whenever the bitmap or the view size changes, and drawing only applies it.
 */
package com.elvalia.photoeditorlib.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Shows the photo being edited, fitted inside the view and centred.
 */
class ImageDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val drawMatrix = Matrix()
    private val viewRect = RectF()

    var bitmap: Bitmap? = null
        private set

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        fitBitmapToView()
        invalidate()
    }

    private fun fitBitmapToView() {
        val bmp = bitmap ?: return
        // Before the first layout the size is zero; onSizeChanged fits the bitmap again once the
        // size is known.
        if (viewRect.width() <= 0f || viewRect.height() <= 0f) return
        // The smaller ratio makes both sides fit: a 2000x1000 bitmap in a 500x500 view scales by
        // 0.25 to 500x250, then shifts down 125 to centre.
        val scale = min(viewRect.width() / bmp.width, viewRect.height() / bmp.height)
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate((viewRect.width() - bmp.width * scale) / 2f, (viewRect.height() - bmp.height * scale) / 2f)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewRect.set(0f, 0f, w.toFloat(), h.toFloat())
        fitBitmapToView()
    }

    override fun onDraw(canvas: Canvas) {
        val bmp = bitmap ?: return
        // A recycled bitmap is skipped, since drawing it would throw.
        if (bmp.isRecycled) return
        canvas.drawBitmap(bmp, drawMatrix, paint)
    }
}
