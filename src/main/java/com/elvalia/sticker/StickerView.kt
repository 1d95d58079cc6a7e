/*
 * Draws one sticker bitmap through the data's canvasMatrix and edits that matrix from touches.
 * onSizeChanged gives a new sticker its starting place once. onDraw draws the bitmap and, while
 * the sticker is selected, the mapped border and two corner handles. onTouchEvent picks a mode on
 * ACTION_DOWN from the handles or the sticker's area. Each later move then becomes a translation,
 * or a scale plus rotation about the mapped centre. Selecting a sticker clears the selection of
 * sibling stickers and reports it to the listener.
 */
package com.elvalia.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewGroup
import com.elvalia.canvastext.BaseData
import com.elvalia.canvastext.CanvasTextView
import com.elvalia.canvastext.DecorateView
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * One sticker over the photo, filling its parent: the bitmap is placed by the data's matrix. A touch
 * inside the sticker selects and moves it; when selected, the top-left handle removes it and the
 * bottom-right handle scales and rotates it about its centre. Touches outside it pass on to the
 * views below.
 */
open class StickerView(
    context: Context,
    val bitmap: Bitmap,
    data: BaseData?,
    private val removeIcon: Bitmap?,
    private val scaleIcon: Bitmap?,
    val drawableRes: Int,
    val filePath: String?,
    selected: Boolean
) : DecorateView(context) {

    /**
     * Without given data a fresh BaseData is used and placed stays false, so onSizeChanged sets
     * its starting matrix. Given data keeps its own matrix.
     */
    override val data: BaseData = data ?: BaseData()

    private var placed = data != null
    private var decorateViewSelected = selected
    private var listener: CanvasTextView.TextAndStickerSelectedListener? = null

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = resources.displayMetrics.density * 1.5f
    }
    /**
     * This is the radius of each drawn handle; isNear accepts touches up to 1.5 times it. At
     * density 2 that is 28 px drawn and a 42 px hit radius.
     */
    private val handleRadius = resources.displayMetrics.density * 14f

    /**
     * These are the bitmap's own bounds in bitmap coordinates. Mapping them through canvasMatrix
     * gives the sticker's on-screen quad, which may be rotated.
     */
    private val bitmapRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
    /**
     * Scratch space for the four mapped corners as x,y pairs. mapCorners refills it before each
     * use.
     */
    private val corners = FloatArray(8)
    private val lastPoint = PointF()
    /**
     * Set on ACTION_DOWN and kept until UP or CANCEL. A drag started on the scale handle therefore
     * stays a scale even after the finger leaves the handle.
     */
    private var mode = MODE_NONE

    fun setTextAndStickerSelectedListner(listener: CanvasTextView.TextAndStickerSelectedListener?) {
        this.listener = listener
    }

    fun isDecorateViewSelected() = decorateViewSelected

    fun setDecorateViewSelected(selected: Boolean) {
        decorateViewSelected = selected
        invalidate()
    }

    /**
     * Draws the sticker alone (no border or handles) with its matrix onto [canvas].
     */
    fun drawSticker(canvas: Canvas) {
        if (bitmap.isRecycled) return
        canvas.save()
        canvas.concat(data.canvasMatrix)
        canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new sticker starts in the middle, its longer side 40% of the shorter side of the view.
        if (!placed && w > 0 && h > 0) {
            // Example: a 1000x600 view and a 500x250 bitmap give scale = 600 * 0.4 / 500 = 0.48.
            // The bitmap becomes 240x120 and is shifted by (380, 240), which centres it.
            val scale = min(w, h) * INITIAL_SIZE_RATIO / max(bitmap.width, bitmap.height)
            data.canvasMatrix.setScale(scale, scale)
            data.canvasMatrix.postTranslate((w - bitmap.width * scale) / 2f, (h - bitmap.height * scale) / 2f)
            // Placement happens only once, so later size changes keep the user's moves and scales.
            placed = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawSticker(canvas)
        // An unselected sticker looks exactly as drawSticker draws it alone.
        if (!decorateViewSelected) return
        // The corners are recomputed every frame because the matrix changes during drags.
        mapCorners()
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint)
        canvas.drawLine(corners[2], corners[3], corners[4], corners[5], borderPaint)
        canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint)
        canvas.drawLine(corners[6], corners[7], corners[0], corners[1], borderPaint)
        drawHandle(canvas, removeIcon, corners[0], corners[1])
        drawHandle(canvas, scaleIcon, corners[4], corners[5])
    }

    private fun drawHandle(canvas: Canvas, icon: Bitmap?, x: Float, y: Float) {
        if (icon == null || icon.isRecycled) return
        val rect = RectF(x - handleRadius, y - handleRadius, x + handleRadius, y + handleRadius)
        canvas.drawBitmap(icon, null, rect, bitmapPaint)
    }

    /**
     * Corners in view coordinates: top-left, top-right, bottom-right, bottom-left.
     */
    private fun mapCorners() {
        corners[0] = bitmapRect.left; corners[1] = bitmapRect.top
        corners[2] = bitmapRect.right; corners[3] = bitmapRect.top
        corners[4] = bitmapRect.right; corners[5] = bitmapRect.bottom
        corners[6] = bitmapRect.left; corners[7] = bitmapRect.bottom
        data.canvasMatrix.mapPoints(corners)
    }

    private fun isInside(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        // A matrix that cannot be inverted, such as one with zero scale, counts as no hit.
        if (!data.canvasMatrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        // Mapping the touch back into bitmap space makes the test follow rotation. The point is
        // checked against the unrotated bounds.
        inverse.mapPoints(point)
        return bitmapRect.contains(point[0], point[1])
    }

    private fun isNear(x: Float, y: Float, px: Float, py: Float) = hypot(x - px, y - py) <= handleRadius * 1.5f

    private fun center(): PointF {
        val point = floatArrayOf(bitmapRect.centerX(), bitmapRect.centerY())
        data.canvasMatrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mapCorners()
                mode = when {
                    // Handles are tested before the body, and only while the sticker is selected.
                    // Where both handles are near, as on a tiny sticker, remove wins.
                    decorateViewSelected && isNear(x, y, corners[0], corners[1]) -> MODE_REMOVE
                    decorateViewSelected && isNear(x, y, corners[4], corners[5]) -> MODE_SCALE
                    isInside(x, y) -> MODE_MOVE
                    else -> MODE_NONE
                }
                if (mode == MODE_NONE) {
                    // Not ours: deselect and let the views below take the touch.
                    setDecorateViewSelected(false)
                    // Returning false on the down event means this view gets no more events of the
                    // gesture, so views below can take it.
                    return false
                }
                if (mode == MODE_REMOVE) {
                    (parent as? ViewGroup)?.removeView(this)
                    return true
                }
                // The sticker is selected before the drag begins, so its border shows while it
                // moves.
                selectThis()
                lastPoint.set(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                when (mode) {
                    // Translates in view space by the finger's change since the last event.
                    MODE_MOVE -> data.canvasMatrix.postTranslate(x - lastPoint.x, y - lastPoint.y)
                    MODE_SCALE -> {
                        // The pivot is the mapped bitmap centre, so scaling and rotation turn
                        // about the sticker's centre as it is shown.
                        val c = center()
                        val lastDistance = hypot(lastPoint.x - c.x, lastPoint.y - c.y)
                        val distance = hypot(x - c.x, y - c.y)
                        // A step is skipped when either point lies on the centre. That avoids
                        // dividing by zero and using an undefined angle.
                        if (lastDistance > 0f && distance > 0f) {
                            // Example: the finger moving from 100 px to 150 px from the centre
                            // scales the sticker by 1.5.
                            val scale = distance / lastDistance
                            data.canvasMatrix.postScale(scale, scale, c.x, c.y)
                            // The rotation follows the change in the finger's angle around the
                            // centre. atan2 gives radians, which are converted to degrees for
                            // postRotate.
                            val angle = Math.toDegrees(
                                (atan2(y - c.y, x - c.x) - atan2(lastPoint.y - c.y, lastPoint.x - c.x)).toDouble()
                            ).toFloat()
                            data.canvasMatrix.postRotate(angle, c.x, c.y)
                        }
                    }
                }
                // lastPoint is updated on every move, so each step applies only its own change.
                lastPoint.set(x, y)
                invalidate()
            }
            // Ends the gesture, so stray moves without a new down event do nothing.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mode = MODE_NONE
        }
        return true
    }

    /**
     * Selects this sticker and deselects its sibling stickers, then tells the listener.
     */
    private fun selectThis() {
        (parent as? ViewGroup)?.let { group ->
            for (i in 0 until group.childCount) {
                (group.getChildAt(i) as? StickerView)?.takeIf { it !== this }?.setDecorateViewSelected(false)
            }
        }
        // Sibling stickers are deselected first, so afterwards this is the only selected
        // StickerView in the parent. The listener then gets both the data and the view.
        setDecorateViewSelected(true)
        listener?.onBaseDataSelected(data)
        listener?.onDecorateViewSelected(this)
    }

    private companion object {
        const val INITIAL_SIZE_RATIO = 0.4f
        const val MODE_NONE = 0
        const val MODE_MOVE = 1
        const val MODE_SCALE = 2
        const val MODE_REMOVE = 3
    }
}
