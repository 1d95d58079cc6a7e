package com.elvalia.imagemirrorlib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.elvalia.imagemirrorlib.data.MirrorWay
import com.elvalia.imagemirrorlib.data.Orientation
import mirror.preset.MirrorPreset

/**
 * Draws the photo reflected as a [MirrorPreset] says, fitted and centred in the view, and renders the same
 * picture at the photo's own size as the result.
 *
 * The picture has the photo's size. Its stages are equal parts along the preset's orientation, each stage's
 * segments equal parts across it. Every segment is a window onto the whole photo, reflected left to right
 * (rotate) and/or top to bottom (tilt) and laid at the stage's start (WAY_A) or end (WAY_B) along the
 * orientation; across it, the first segment is laid at the start, the last at the end.
 */
class MirrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null

    private var mirrorPreset: MirrorPreset? = null

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    private val resultPaint = Paint()

    private val cellMatrix = Matrix()

    private val viewMatrix = Matrix()

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        invalidate()
    }

    fun setMirrorPreset(mirrorPreset: MirrorPreset?) {
        this.mirrorPreset = mirrorPreset
        invalidate()
    }

    /**
     * The mirrored picture at the photo's size, or null while there is no photo.
     */
    fun getResultBitmap(): Bitmap? {
        // A recycled bitmap cannot be drawn, so it is treated as no photo.
        val source = bitmap?.takeIf { !it.isRecycled } ?: return null
        // The result always has the photo's size, whatever the view's size. A new bitmap is made
        // on each call.
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        drawMirror(Canvas(result), source, resultPaint)
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap?.takeIf { !it.isRecycled } ?: return
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        val availableHeight = (height - paddingTop - paddingBottom).toFloat()
        // Nothing is drawn while the view has no room inside its padding, for example before
        // layout.
        if (availableWidth <= 0f || availableHeight <= 0f) return

        // Fit inside: a 1000x500 photo in a 300x300 area gets scale 0.3, is drawn 300x150, and is
        // moved 75 down to centre it.
        val scale = minOf(availableWidth / source.width, availableHeight / source.height)
        viewMatrix.setScale(scale, scale)
        viewMatrix.postTranslate(
            paddingLeft + (availableWidth - source.width * scale) / 2f,
            paddingTop + (availableHeight - source.height * scale) / 2f
        )
        // Saved and restored so the fit matrix does not stay on the canvas for later drawing.
        canvas.save()
        canvas.concat(viewMatrix)
        drawMirror(canvas, source, bitmapPaint)
        canvas.restore()
    }

    private fun drawMirror(canvas: Canvas, source: Bitmap, paint: Paint) {
        val preset = mirrorPreset
        val width = source.width
        val height = source.height
        // With no preset or no stages, the photo is drawn as it is.
        if (preset == null || preset.stages.isEmpty()) {
            canvas.drawBitmap(source, 0f, 0f, paint)
            return
        }
        val horizontal = preset.orientation == Orientation.HORIZONTAL
        val stageCount = preset.stages.size
        preset.stages.forEachIndexed { stageIndex, stage ->
            val mainSize = if (horizontal) width else height
            val crossSize = if (horizontal) height else width
            // Multiplying before dividing makes the last stage end exactly at mainSize. Height
            // 1000 with 3 stages gives bands 0..333, 333..666 and 666..1000, with no gap.
            val mainStart = mainSize * stageIndex / stageCount
            val mainEnd = mainSize * (stageIndex + 1) / stageCount
            // WAY_A puts the photo's start at the band's start; WAY_B puts its end at the band's
            // end. Width 900, stage 300..600: WAY_A shows photo 0..300, WAY_B shows 600..900.
            val mainOffset = if (stage.wayKey == MirrorWay.WAY_A) mainStart else mainEnd - mainSize
            // A stage with no segments draws nothing in its band.
            val segmentCount = stage.segments.size
            stage.segments.forEachIndexed { segmentIndex, segment ->
                val crossStart = crossSize * segmentIndex / segmentCount
                val crossEnd = crossSize * (segmentIndex + 1) / segmentCount
                // Moves the photo from the first segment's start to the last one's end. With equal
                // parts this is 0 or near it: width 900 with 3 segments gives 0, 300 + (300 - 900)
                // * 1 / 2 = 0, and 0.
                val crossOffset = if (segmentCount > 1) {
                    crossStart + (crossEnd - crossStart - crossSize) * segmentIndex / (segmentCount - 1)
                } else {
                    crossStart
                }
                val left = if (horizontal) mainStart else crossStart
                val top = if (horizontal) crossStart else mainStart
                val right = if (horizontal) mainEnd else crossEnd
                val bottom = if (horizontal) crossEnd else mainEnd
                val offsetX = if (horizontal) mainOffset else crossOffset
                val offsetY = if (horizontal) crossOffset else mainOffset

                cellMatrix.reset()
                // Flipping about the photo's centre keeps it in 0..width and 0..height, because x
                // becomes width - x and y becomes height - y.
                cellMatrix.setScale(
                    if (segment.rotate) -1f else 1f,
                    if (segment.tilt) -1f else 1f,
                    width / 2f,
                    height / 2f
                )
                // The shift is applied after the flip, in canvas units.
                cellMatrix.postTranslate(offsetX.toFloat(), offsetY.toFloat())

                canvas.save()
                // The clip keeps this copy of the whole photo inside its cell; without it the copy
                // would cover the cells drawn before.
                canvas.clipRect(left, top, right, bottom)
                canvas.drawBitmap(source, cellMatrix, paint)
                canvas.restore()
            }
        }
    }
}
