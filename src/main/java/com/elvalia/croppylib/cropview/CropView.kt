/*
 * Draws a photo scaled to fit inside the view, leaving a touch-sized margin, and dims everything
 * outside a crop rectangle that the user drags by its corners or edges. The rectangle is stored in
 * bitmap pixels, and bitmapMatrix maps it to view pixels for drawing and hit-testing. Touch deltas
 * are divided by the matrix scale to turn them back into bitmap pixels. Every edge drag is handled
 * as a corner move, so one clamp path in moveCorner serves both. The listener receives a copy of
 * the rectangle after each reset, each ratio change and each move.
 */
package com.elvalia.croppylib.cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.crop.data.CroppedData
import app.crop2.DragState
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croppylib.util.model.Corner
import com.elvalia.croppylib.util.model.Edge
import com.elvalia.croprectlib.data.ModifyState
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows the photo fitted in the view with a crop rectangle over it. The rectangle is kept in
 * bitmap pixels; a corner or an edge is dragged by touch, keeping the aspect ratio unless it is
 * ASPECT_FREE.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Null until setBitmap is called; drawing, touch handling and every rectangle change do
     * nothing while it is null.
     */
    private var bitmap: Bitmap? = null
    private var aspectRatio: AspectRatio = AspectRatio.ASPECT_FREE

    /** The crop rectangle in bitmap pixels. */
    private val cropRect = RectF()

    /** Bitmap pixels to view pixels. */
    private val bitmapMatrix = Matrix()
    /**
     * Scratch rectangle holding cropRect in view pixels; it is refreshed before each draw and on
     * each ACTION_DOWN, so hit-testing uses the rectangle as it is at that moment.
     */
    private val viewRect = RectF()

    /**
     * Holds the drag chosen on ACTION_DOWN until ACTION_UP or ACTION_CANCEL; lastX and lastY keep
     * the previous touch point in view pixels.
     */
    private var dragState: DragState = DragState.Idle
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Both sizes are in view pixels: at density 3, touchArea is 72 px and minSize is 144 px.
     */
    private val touchArea = resources.displayMetrics.density * 24f
    private val minSize = resources.displayMetrics.density * 48f

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint().apply { color = Color.argb(150, 0, 0, 0) }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 2f
    }

    private var onCropRectChanged: ((RectF) -> Unit)? = null

    /**
     * The rectangle is reset before the matrix is rebuilt, and the reset notifies the listener. A
     * null bitmap leaves the old rectangle and ratio as they were.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        resetCropRect()
        updateMatrix()
        invalidate()
    }

    fun setOnCropRectChanged(onCropRectChanged: (RectF) -> Unit) {
        this.onCropRectChanged = onCropRectChanged
    }

    /**
     * A fixed ratio puts the largest centred rectangle of that ratio on the photo; ASPECT_FREE
     * keeps the present rectangle.
     */
    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        // Worked example, with ratio() as width over height, as the code uses it: on a 4000×3000
        // photo, ratio 2 gives 4000×2000 at top 500. Ratio 0.5 would give a height of 8000, which
        // is too tall, so height becomes 3000 and width 1500, at left 1250.
        val currentBitmap = bitmap ?: return
        if (!aspectRatio.isFree()) {
            val ratio = aspectRatio.ratio()
            var width = currentBitmap.width.toFloat()
            var height = width / ratio
            if (height > currentBitmap.height) {
                height = currentBitmap.height.toFloat()
                width = height * ratio
            }
            val left = (currentBitmap.width - width) / 2f
            val top = (currentBitmap.height - height) / 2f
            cropRect.set(left, top, left + width, top + height)
        }
        notifyCropRectChanged()
        invalidate()
    }

    fun getAspectRatio() = aspectRatio

    /** A copy of the crop rectangle in bitmap pixels. */
    fun getCropRect() = RectF(cropRect)

    /**
     * The photo cut to the crop rectangle, with the rectangle in bitmap pixels.
     */
    fun getCroppedData(): CroppedData {
        val currentBitmap = bitmap ?: return CroppedData(null, ModifyState.UNMODIFIED, RectF())
        // Rounding and clamping keep the request inside the bitmap, as createBitmap requires, and
        // keep it at least 1×1. For example, a left edge of −0.3 becomes 0.
        val left = cropRect.left.roundToInt().coerceIn(0, currentBitmap.width - 1)
        val top = cropRect.top.roundToInt().coerceIn(0, currentBitmap.height - 1)
        val width = (cropRect.right.roundToInt() - left).coerceIn(1, currentBitmap.width - left)
        val height = (cropRect.bottom.roundToInt() - top).coerceIn(1, currentBitmap.height - top)
        val croppedBitmap = Bitmap.createBitmap(currentBitmap, left, top, width, height)
        return CroppedData(croppedBitmap, ModifyState.MODIFIED, RectF(cropRect))
    }

    private fun resetCropRect() {
        val currentBitmap = bitmap ?: return
        cropRect.set(0f, 0f, currentBitmap.width.toFloat(), currentBitmap.height.toFloat())
        aspectRatio = AspectRatio.ASPECT_FREE
        notifyCropRectChanged()
    }

    private fun notifyCropRectChanged() {
        onCropRectChanged?.invoke(RectF(cropRect))
    }

    /**
     * Example: with touchArea 72 on a 1080×1920 view, a 4000×3000 photo gets scale min(936/4000,
     * 1776/3000) = 0.234, dx 72 and dy 609. Until the view has a size, the method returns and the
     * matrix is left unchanged.
     */
    private fun updateMatrix() {
        val currentBitmap = bitmap ?: return
        if (width == 0 || height == 0) return
        val scale = min(
            (width - 2 * touchArea) / currentBitmap.width,
            (height - 2 * touchArea) / currentBitmap.height
        )
        val dx = (width - currentBitmap.width * scale) / 2f
        val dy = (height - currentBitmap.height * scale) / 2f
        bitmapMatrix.setScale(scale, scale)
        bitmapMatrix.postTranslate(dx, dy)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val currentBitmap = bitmap ?: return
        // Drawing a recycled bitmap throws, so the frame is skipped instead.
        if (currentBitmap.isRecycled) return
        canvas.drawBitmap(currentBitmap, bitmapMatrix, bitmapPaint)
        bitmapMatrix.mapRect(viewRect, cropRect)
        // The top and bottom bands span the full width, and the side bands cover only the rows
        // between them, so no area is dimmed twice.
        canvas.drawRect(0f, 0f, width.toFloat(), viewRect.top, maskPaint)
        canvas.drawRect(0f, viewRect.bottom, width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(0f, viewRect.top, viewRect.left, viewRect.bottom, maskPaint)
        canvas.drawRect(viewRect.right, viewRect.top, width.toFloat(), viewRect.bottom, maskPaint)
        canvas.drawRect(viewRect, linePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                bitmapMatrix.mapRect(viewRect, cropRect)
                dragState = touchedDragState(event.x, event.y)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // The matrix has one uniform scale, so mapping a radius of 1 gives view pixels per
                // bitmap pixel. At 0.234, a finger move of 30 px becomes about 128 bitmap px.
                val scale = bitmapMatrix.mapRadius(1f)
                val dx = (event.x - lastX) / scale
                val dy = (event.y - lastY) / scale
                lastX = event.x
                lastY = event.y
                // Idle and NotDragging still consume the event, but they move nothing and send no
                // notification.
                when (val state = dragState) {
                    is DragState.DraggingCorner -> moveCorner(state.corner, dx, dy)
                    is DragState.DraggingEdge -> moveEdge(state.edge, dx, dy)
                    else -> return true
                }
                notifyCropRectChanged()
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragState = DragState.Idle
        }
        // Returning true keeps the MOVE and UP events coming to this view.
        return true
    }

    /**
     * Corners are tested first and win over edges. On a rectangle smaller than two touch areas,
     * the first match in the order top-left, top-right, bottom-left, bottom-right is taken. An
     * edge hit also needs the touch to lie strictly within the rectangle's span on the other axis.
     */
    private fun touchedDragState(x: Float, y: Float): DragState {
        val nearLeft = abs(x - viewRect.left) < touchArea
        val nearRight = abs(x - viewRect.right) < touchArea
        val nearTop = abs(y - viewRect.top) < touchArea
        val nearBottom = abs(y - viewRect.bottom) < touchArea
        val corner = when {
            nearLeft && nearTop -> Corner.TOP_LEFT
            nearRight && nearTop -> Corner.TOP_RIGHT
            nearLeft && nearBottom -> Corner.BOTTOM_LEFT
            nearRight && nearBottom -> Corner.BOTTOM_RIGHT
            else -> Corner.NONE
        }
        if (corner != Corner.NONE) return DragState.DraggingCorner(corner)
        val insideX = x > viewRect.left && x < viewRect.right
        val insideY = y > viewRect.top && y < viewRect.bottom
        val edge = when {
            nearLeft && insideY -> Edge.LEFT
            nearRight && insideY -> Edge.RIGHT
            nearTop && insideX -> Edge.TOP
            nearBottom && insideX -> Edge.BOTTOM
            else -> Edge.NONE
        }
        return if (edge != Edge.NONE) DragState.DraggingEdge(edge) else DragState.NotDragging
    }

    /**
     * Each edge drives the corner that owns it, which is top-left for left and top, and
     * bottom-right for right and bottom. With ASPECT_FREE, the other axis's delta is 0, so only
     * the dragged edge moves. With a fixed ratio, the horizontal delta matching the vertical drag
     * is passed: dragging the top down by 10 at ratio 2 moves left by 20.
     */
    private fun moveEdge(edge: Edge, dx: Float, dy: Float) {
        when (edge) {
            Edge.LEFT -> moveCorner(Corner.TOP_LEFT, dx, if (aspectRatio.isFree()) 0f else dx / aspectRatio.ratio())
            Edge.RIGHT -> moveCorner(Corner.BOTTOM_RIGHT, dx, if (aspectRatio.isFree()) 0f else dx / aspectRatio.ratio())
            Edge.TOP -> moveCorner(Corner.TOP_LEFT, if (aspectRatio.isFree()) 0f else dy * aspectRatio.ratio(), dy)
            Edge.BOTTOM -> moveCorner(Corner.BOTTOM_RIGHT, if (aspectRatio.isFree()) 0f else dy * aspectRatio.ratio(), dy)
            Edge.NONE -> Unit
        }
    }

    /**
     * Moves one corner inside the photo, no smaller than the minimum size; a fixed ratio follows
     * the horizontal move.
     */
    private fun moveCorner(corner: Corner, dx: Float, dy: Float) {
        val currentBitmap = bitmap ?: return
        // The minimum size is converted into bitmap pixels: 144 view px at scale 0.234 is about
        // 615 bitmap px.
        val minBitmapSize = minSize / bitmapMatrix.mapRadius(1f)
        val maxWidth = currentBitmap.width.toFloat()
        val maxHeight = currentBitmap.height.toFloat()
        // The edits go to a copy, so a refused move leaves cropRect unchanged.
        val rect = RectF(cropRect)
        val fixed = !aspectRatio.isFree()
        when (corner) {
            Corner.TOP_LEFT -> {
                // Only the horizontal side is clamped to the photo. With a fixed ratio, the
                // vertical side is derived from the new width, so it can pass 0 or maxHeight; the
                // check after the switch catches that case.
                rect.left = (rect.left + dx).coerceIn(0f, rect.right - minBitmapSize)
                rect.top = if (fixed) rect.bottom - rect.width() / aspectRatio.ratio()
                else (rect.top + dy).coerceIn(0f, rect.bottom - minBitmapSize)
            }
            Corner.TOP_RIGHT -> {
                rect.right = (rect.right + dx).coerceIn(rect.left + minBitmapSize, maxWidth)
                rect.top = if (fixed) rect.bottom - rect.width() / aspectRatio.ratio()
                else (rect.top + dy).coerceIn(0f, rect.bottom - minBitmapSize)
            }
            Corner.BOTTOM_LEFT -> {
                rect.left = (rect.left + dx).coerceIn(0f, rect.right - minBitmapSize)
                rect.bottom = if (fixed) rect.top + rect.width() / aspectRatio.ratio()
                else (rect.bottom + dy).coerceIn(rect.top + minBitmapSize, maxHeight)
            }
            Corner.BOTTOM_RIGHT -> {
                rect.right = (rect.right + dx).coerceIn(rect.left + minBitmapSize, maxWidth)
                rect.bottom = if (fixed) rect.top + rect.width() / aspectRatio.ratio()
                else (rect.bottom + dy).coerceIn(rect.top + minBitmapSize, maxHeight)
            }
            Corner.NONE -> return
        }
        // A fixed-ratio move that would leave the photo is refused.
        if (rect.top < 0f || rect.bottom > maxHeight || max(rect.width(), rect.height()) < minBitmapSize) return
        cropRect.set(rect)
    }
}
