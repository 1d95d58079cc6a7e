/*
 * Draws a bitmap scaled to fit and centered inside the view, clipped to the bitmap's mapped
 * bounds. setImageBitmap and onSizeChanged both run fitBitmapToView. That method builds the matrix
 * and clip rectangle once both a bitmap and a measured size exist, then reports the rectangle to
 * onClipRectFChanged.
 */
package com.elvalia.imagestickerlib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import extensions.safeLet
import kotlin.math.min

internal class ImageDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // paint
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // matrix
    private val matrix = Matrix()

    // clip rect
    val clipRect = RectF()

    // clip rect listener
    var onClipRectFChanged: ((rectF: RectF) -> Unit)? = null

    // view rect
    private val viewRect = RectF()

    // Bitmap
    private var bitmap: Bitmap? = null

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        fitBitmapToView()
        invalidate()
    }

    private fun fitBitmapToView() {
        val bmp = bitmap ?: return

        // view is not measured yet
        if (viewRect.width() <= 0F) return

        val srcRect = RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())

        //scale to fit inside the view
        val scale = min(viewRect.width() / srcRect.width(), viewRect.height() / srcRect.height())

        //center inside the view
        val dx = (viewRect.width() - srcRect.width() * scale) / 2f
        // In that example dx is 0 and dy is (1000 - 500) / 2 = 250, so the image sits vertically
        // centered.
        val dy = (viewRect.height() - srcRect.height() * scale) / 2f

        //apply translate
        matrix.setScale(scale, scale)
        matrix.postTranslate(dx, dy)
        matrix.mapRect(clipRect, srcRect)

        //notify listener
        onClipRectFChanged?.invoke(clipRect)

        //invalidate view
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipRect(clipRect)
        bitmap.safeLet { bmp ->
            canvas.drawBitmap(bmp, matrix, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewRect.set(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat())
        fitBitmapToView()
    }
}
