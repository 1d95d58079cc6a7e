/*
 * Keeps a working ALPHA_8 mask built from an untouched copy of the given mask plus every stroke in
 * undoDrawings. Touch, paintAt and redo draw straight onto it, while undo rebuilds it from the
 * copy. Touches are mapped from view to mask pixels through the inverse of a fit-and-centre
 * matrix, so stroke points and brushSize are in mask pixels. onDraw lays the mask, tinted at
 * brushOpacity, over the photo.
 */
package com.elvalia.maskeditlib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.maskeditlib.ui.view.data.DrawingData
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows the photo with the mask as a tinted overlay ([brushOpacity] its alpha); a finger paints
 * the mask ([BrushType.PAINT]) or clears it ([BrushType.CLEAR]) with a round brush of [brushSize]
 * photo pixels. Each stroke is kept, so it can be undone and redone.
 */
class MaskEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var originalBitmap: Bitmap? = null
    private var initialMaskBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null

    var brushType: BrushType = BrushType.CLEAR
    var brushSize: Float = 40f
    var brushOpacity: Float = 0.5f
        set(value) {
            field = value
            // SRC_IN tints the mask's coverage in one color at the opacity's alpha; 0.5 gives
            // round(127.5) = 128, the same as the default filter below.
            overlayPaint.colorFilter = PorterDuffColorFilter(Color.argb((value * 255).roundToInt(), 255, 0, 64), PorterDuff.Mode.SRC_IN)
            invalidate()
        }

    /**
     * undoDrawings holds the strokes on the mask, oldest first; the last entry of redoDrawings is
     * what redo brings back next.
     */
    val undoDrawings = mutableListOf<DrawingData>()
    val redoDrawings = mutableListOf<DrawingData>()
    private var strokePoints: MutableList<Float>? = null

    private val imageMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val point = FloatArray(2)
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val overlayPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        colorFilter = PorterDuffColorFilter(Color.argb(128, 255, 0, 64), PorterDuff.Mode.SRC_IN)
    }
    /**
     * On the ALPHA_8 mask only alpha counts: opaque black gives full coverage, and the CLEAR mode
     * set per stroke erases to zero.
     */
    private val brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    fun setOriginalBitmap(bitmap: Bitmap?) {
        originalBitmap = bitmap
        updateMatrix()
    }

    fun setMaskBitmap(bitmap: Bitmap?) {
        // The stroke lists are emptied because strokes belong to one mask. The matrix is updated
        // since, without a photo, the mask's size sets the fit.
        initialMaskBitmap = bitmap?.copy(Bitmap.Config.ALPHA_8, false)
        undoDrawings.clear()
        redoDrawings.clear()
        redraw()
        updateMatrix()
    }

    fun getMaskBitmap(): Bitmap? = maskBitmap

    /**
     * The strokes of an earlier edit: [undo] is drawn on the mask, [redo] waits for redo().
     */
    fun setDrawings(undo: List<DrawingData>, redo: List<DrawingData>) {
        undoDrawings.clear()
        undoDrawings.addAll(undo)
        redoDrawings.clear()
        redoDrawings.addAll(redo)
        redraw()
    }

    /**
     * Paints (or clears) one brush dot at a point given in photo coordinates, as a stroke of its own.
     */
    fun paintAt(x: Float, y: Float) {
        addDrawing(DrawingData(brushType, brushSize, floatArrayOf(x, y)))
    }

    fun undo() {
        if (undoDrawings.isEmpty()) return
        // A stroke cannot be taken off the mask, so undo rebuilds it from the initial copy without
        // the moved stroke.
        redoDrawings.add(undoDrawings.removeAt(undoDrawings.lastIndex))
        redraw()
    }

    fun redo() {
        if (redoDrawings.isEmpty()) return
        val drawing = redoDrawings.removeAt(redoDrawings.lastIndex)
        undoDrawings.add(drawing)
        // Drawing on top is enough here, as the mask already holds every stroke before it in
        // undoDrawings.
        maskCanvas?.let { draw(it, drawing) }
        invalidate()
    }

    private fun addDrawing(drawing: DrawingData) {
        // Without a mask the dot is dropped and the lists stay as they are.
        val canvas = maskCanvas ?: return
        undoDrawings.add(drawing)
        redoDrawings.clear()
        draw(canvas, drawing)
        invalidate()
    }

    /**
     * The mask anew: the mask it was opened with and every stroke not undone.
     */
    private fun redraw() {
        val initial = initialMaskBitmap
        maskBitmap = initial?.copy(Bitmap.Config.ALPHA_8, true)
        maskCanvas = maskBitmap?.let { Canvas(it) }
        maskCanvas?.let { canvas -> undoDrawings.forEach { draw(canvas, it) } }
        invalidate()
    }

    private fun draw(canvas: Canvas, drawing: DrawingData) {
        brushPaint.xfermode = if (drawing.brushType == BrushType.CLEAR) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
        brushPaint.strokeWidth = drawing.brushSize
        val points = drawing.points
        // Two numbers are one point, drawn as a filled dot of diameter brushSize, with the style
        // put back afterwards. Longer arrays join their pairs, so [10, 20, 30, 40] is one segment
        // from (10, 20) to (30, 40).
        if (points.size == 2) {
            brushPaint.style = Paint.Style.FILL
            canvas.drawCircle(points[0], points[1], drawing.brushSize / 2f, brushPaint)
            brushPaint.style = Paint.Style.STROKE
            return
        }
        val path = Path()
        path.moveTo(points[0], points[1])
        for (i in 2 until points.size step 2) path.lineTo(points[i], points[i + 1])
        canvas.drawPath(path, brushPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a mask, touches are not consumed.
        val canvas = maskCanvas ?: return false
        point[0] = event.x
        point[1] = event.y
        inverseMatrix.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                strokePoints = mutableListOf(point[0], point[1])
                // A tap leaves a dot at once and is kept as a two-number stroke, which replays as
                // that dot.
                draw(canvas, DrawingData(brushType, brushSize, floatArrayOf(point[0], point[1])))
            }
            MotionEvent.ACTION_MOVE -> {
                val points = strokePoints ?: return true
                // Each move draws its segment at once; the whole stroke is kept when the finger lifts.
                draw(canvas, DrawingData(brushType, brushSize, floatArrayOf(points[points.size - 2], points[points.size - 1], point[0], point[1])))
                points.add(point[0])
                points.add(point[1])
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The segments are already on the mask; the lift only records the stroke as one
                // undo step and ends the redo history.
                val points = strokePoints ?: return true
                strokePoints = null
                undoDrawings.add(DrawingData(brushType, brushSize, points.toFloatArray()))
                redoDrawings.clear()
            }
        }
        invalidate()
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    private fun updateMatrix() {
        val bitmap = originalBitmap ?: maskBitmap ?: return
        if (width == 0 || height == 0) return
        // For a 2000 x 2000 photo in a 1000 x 500 view, the scale is min(0.5, 0.25) = 0.25 and the
        // x offset is (1000 - 500) / 2 = 250, so a touch at (500, 250) maps to mask pixel (1000,
        // 1000).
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
