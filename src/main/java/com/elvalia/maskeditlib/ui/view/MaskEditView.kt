package com.elvalia.maskeditlib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.min

/**
 * Shows the photo with the mask as a tinted overlay; a finger paints the mask (restore) or clears
 * it (erase) with a round brush of [brushSize] photo pixels.
 */
class MaskEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var originalBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null

    var isErasing: Boolean = true
    var brushSize: Float = 40f

    private val imageMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val point = FloatArray(2)
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val overlayPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        colorFilter = PorterDuffColorFilter(Color.argb(128, 255, 0, 64), PorterDuff.Mode.SRC_IN)
    }
    private val brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    fun setOriginalBitmap(bitmap: Bitmap?) {
        originalBitmap = bitmap
        updateMatrix()
    }

    fun setMaskBitmap(bitmap: Bitmap?) {
        maskBitmap = bitmap?.copy(Bitmap.Config.ALPHA_8, true)
        maskCanvas = maskBitmap?.let { Canvas(it) }
        updateMatrix()
    }

    fun getMaskBitmap(): Bitmap? = maskBitmap

    /**
     * Paints (or erases) the brush at a point given in photo coordinates.
     */
    fun paintAt(x: Float, y: Float) {
        val canvas = maskCanvas ?: return
        brushPaint.xfermode = if (isErasing) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
        canvas.drawCircle(x, y, brushSize / 2f, brushPaint)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (maskBitmap == null) return false
        point[0] = event.x
        point[1] = event.y
        inverseMatrix.mapPoints(point)
        paintAt(point[0], point[1])
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    private fun updateMatrix() {
        val bitmap = originalBitmap ?: maskBitmap ?: return
        if (width == 0 || height == 0) return
        val scale = min(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        imageMatrix.invert(inverseMatrix)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        originalBitmap?.let { canvas.drawBitmap(it, imageMatrix, bitmapPaint) }
        maskBitmap?.let { canvas.drawBitmap(it, imageMatrix, overlayPaint) }
    }
}
