/*
 * Shows a bitmap fitted in a padded frame and lets a caller correct its perspective or rotation,
 * with a dimmed mask, white frame and grid marking the crop area. setBitmap must come before the
 * first size change, because onSizeChanged sets up the fit scale, offsets, corner points and mask
 * only when a bitmap is present. setStatus then picks the mode, and setDegree turns a slider value
 * into corner skews or into a rotation with a zoom that covers the frame. updateMatrix folds these
 * into the Matrix that onDraw uses. A tap toggles a finer grid, the bitmap property renders the
 * transform at source resolution, and TransformViewState carries it across recreation.
 */
package com.elvalia.imagetransformlib.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.elvalia.imagetransformlib.ui.TransformationType

import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class TransformView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Drawn over the opaque white image rectangle, so SRC_OUT leaves that rectangle fully
     * transparent and turns the rest of the mask black at alpha 100 of 255.
     */
    class OverlayPaint : Paint(Paint.ANTI_ALIAS_FLAG) {
        init {
            style = Style.FILL
            color = Color.BLACK
            alpha = 100
            //keep the overlay only outside the image area
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        }
    }

    /**
     * createMaskBitmap and drawGrid change this paint's style and xfermode in place, so each
     * drawing step sets the mode it needs first.
     */
    class LinePaint : Paint(Paint.ANTI_ALIAS_FLAG) {
        init {
            color = Color.WHITE
            style = Style.FILL
        }
    }

    /**
     * setDegree divides by this value, so it must be set to a nonzero value before setDegree is
     * called.
     */
    private var maxDegree = 0.0

    fun setMaxDegree(value: Double) {
        this.maxDegree = value
    }

    /**
     * diagonal is the fitted diagonal in screen pixels and diagonalAngle is atan(height / width);
     * setDegree uses both to size the zoom a rotation needs.
     */
    private var diagonal = 1f
    private var diagonalAngle = 0.0
    private var sourceBitmap: Bitmap? = null

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private val padding = 40f

    /**
     * View-sized overlay drawn in onDraw; maskCanvas draws into it, so lines added by drawGrid
     * stay until the next size change rebuilds it.
     */
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null

    /**
     * fitScale is screen pixels per bitmap pixel for the fitted image; rotationScale equals it
     * until a rotation enlarges it.
     */
    private var fitScale = 0f
    private var rotationScale = 1f

    private var imageWidth = 0F
    private var imageHeight = 0F

    /**
     * translateX/Y place the scaled bitmap's top-left, while offsetX/Y stay at the fitted frame's
     * top-left.
     */
    private var rotationDeg = 0f
    private var translateX = 0f
    private var translateY = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    private val matrix: Matrix = Matrix()
    /**
     * Frame corners as x,y pairs in the order top-left, bottom-left, bottom-right, top-right.
     */
    private var srcPoints: FloatArray = FloatArray(8)
    private var dstPoints: FloatArray = FloatArray(8)

    private val linePaint = LinePaint()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var currentDegree = 0f
    private var lastDegree = 0f
    /**
     * Fractions of the fitted width or height, aligned with srcPoints, that push corners outward;
     * updateMatrix adds both arrays, so the two corrections stack.
     */
    private var horizontalSkew: FloatArray = FloatArray(8)
    private var verticalSkew: FloatArray = FloatArray(8)
    private var gridEnabled = false

    private var transformType = TransformationType.HORIZONTAL

    private lateinit var gestureDetector: GestureDetector

    /**
     * Rebuilds the mask: an opaque rectangle over the fitted image, the overlay, then a 2 px frame
     * and a 5 by 5 grid. It reads offsets, fitScale and image size, so these must be set first.
     */
    private fun createMaskBitmap() {
        maskBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        maskCanvas = Canvas(maskBitmap!!)
        val overlayPaint = OverlayPaint()

        //draw image area
        linePaint.style = Paint.Style.FILL
        // This fill must come before drawPaint, because SRC_OUT clears only where the mask already
        // has alpha.
        maskCanvas!!.drawRect(
            offsetX,
            offsetY,
            (offsetX + imageWidth * fitScale),
            (offsetY + imageHeight * fitScale),
            linePaint
        )

        //fill overlay paint
        maskCanvas!!.drawPaint(overlayPaint)

        //draw rectangle frame
        linePaint.style = Paint.Style.STROKE
        // STROKE is left set; drawGrid's enabled branch draws with it without setting a style.
        linePaint.strokeWidth = 2f

        maskCanvas!!.drawRect(
            offsetX,
            offsetY,
            (offsetX + imageWidth * fitScale),
            (offsetY + imageHeight * fitScale),
            linePaint
        )

        //grid size
        val thirdX = (imageWidth * fitScale) / 5
        // Spacing is one fifth, so a 1040 px wide frame gets lines every 208 px.
        val thirdY = (imageHeight * fitScale) / 5

        //draw grid line
        for (i in 1..4) {

            //vertical
            maskCanvas!!.drawLine(
                (offsetX + i * thirdX) - 1,
                offsetY,
                (offsetX + i * thirdX) + 1,
                offsetY + (imageHeight * fitScale),
                linePaint
            )

            //horizontal
            maskCanvas!!.drawLine(
                offsetX,
                (offsetY + i * thirdY) - 1,
                offsetX + (imageWidth * fitScale) + 1,
                (offsetY + i * thirdY) + 1,
                linePaint
            )
        }
    }

    init {
        // A tap flips gridEnabled and redraws the grid into the mask; the invalidate in
        // onTouchEvent makes it visible.
        gestureDetector = GestureDetector(context, object :
            GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                gridEnabled = gridEnabled.not()
                drawGrid()
                return super.onSingleTapUp(e)
            }
        })
    }

    /**
     * The mode is applied at once, but the transform waits for a pending layout, since
     * onSizeChanged resets translation and rotationScale.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is TransformViewState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        transformType = state.transformType

        if (isLaidOut && !isLayoutRequested) {
            horizontalSkew = state.horizontalSkew
            verticalSkew = state.verticalSkew
            translateX = state.translateX
            translateY = state.translateY
            rotationDeg = state.rotationDeg
            rotationScale = state.rotationScale
            lastDegree = state.degree
            updateMatrix()
            invalidate()
        } else {
            // apply the state once the view is laid out
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing itself makes this run once; it fires after onSizeChanged has set
                    // its defaults, so the restored values win.
                    v.removeOnLayoutChangeListener(this)

                    horizontalSkew = state.horizontalSkew
                    verticalSkew = state.verticalSkew
                    translateX = state.translateX
                    translateY = state.translateY
                    rotationDeg = state.rotationDeg
                    rotationScale = state.rotationScale
                    lastDegree = state.degree
                    updateMatrix()
                    invalidate()
                }
            })
        }
    }

    /**
     * Returns null when the superclass has no state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()?.let { superState ->
            TransformViewState(superState).apply {
                this.transformType = this@TransformView.transformType
                this.degree = lastDegree
                this.horizontalSkew = this@TransformView.horizontalSkew
                this.verticalSkew = this@TransformView.verticalSkew
                this.translateX = this@TransformView.translateX
                this.translateY = this@TransformView.translateY
                this.rotationDeg = this@TransformView.rotationDeg
                this.rotationScale = this@TransformView.rotationScale
            }
        }
    }

    /**
     * With no bitmap, or a recycled one, only the view size is stored.
     */
    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)

        viewWidth = measuredWidth
        viewHeight = measuredHeight

        val bitmap = sourceBitmap
        if (bitmap == null || bitmap.isRecycled) return

        // Fits the larger bitmap side to the shorter view side minus padding; a 1080x1920 view and
        // a 4000x3000 bitmap give min(1040/4000, 1040/3000) = 0.26, a 1040x780 frame.
        fitScale = if (width < height) {
            min(
                (width - padding) / bitmap.width,
                (width - padding) / bitmap.height
            )
        } else {
            min(
                (height - padding) / bitmap.width,
                (height - padding) / bitmap.height
            )
        }

        // A size change drops any rotation zoom.
        rotationScale = fitScale

        imageWidth = bitmap.width.toFloat()
        imageHeight = bitmap.height.toFloat()
        diagonal = fitScale * sqrt(imageWidth * imageWidth + imageHeight * imageHeight)
        diagonalAngle = atan((imageHeight / imageWidth).toDouble())

        // In the example offsetX = (1080 - 1040) / 2 = 20 and offsetY = (1920 - 780) / 2 = 570.
        offsetX = (viewWidth.toFloat() - bitmap.width * fitScale) / 2
        offsetY = (viewHeight.toFloat() - bitmap.height * fitScale) / 2

        translateX = offsetX
        translateY = offsetY

        createMaskBitmap()

        srcPoints = floatArrayOf(
            0f,
            0f,
            0f,
            imageHeight * fitScale,
            imageWidth * fitScale,
            imageHeight * fitScale,
            imageWidth * fitScale,
            0f
        )
        dstPoints = floatArrayOf(
            0f,
            0f,
            0f,
            imageHeight * fitScale,
            imageWidth * fitScale,
            imageHeight * fitScale,
            imageWidth * fitScale,
            0f
        )

        updateMatrix()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true keeps the whole gesture coming here, so the detector sees a tap's up
        // event.
        gestureDetector.onTouchEvent(event)
        invalidate()
        return true
    }

    /**
     * Maps bitmap pixels to screen: scale by rotationScale, apply the skewed corners, move onto
     * the screen, then turn about the frame's center.
     */
    private fun updateMatrix() {

        // With horizontalSkew[0..3] = 0.1 and a 1040x780 frame, top-left goes to (-104, -78) and
        // bottom-left to (-104, 858), so the left edge grows.
        dstPoints = floatArrayOf(
            (0f - horizontalSkew[0] - verticalSkew[0]) * imageWidth * fitScale,
            (0f - horizontalSkew[1] - verticalSkew[1]) * imageHeight * fitScale,
            (0f - horizontalSkew[2] - verticalSkew[2]) * imageWidth * fitScale,
            (1f + horizontalSkew[3] + verticalSkew[3]) * imageHeight * fitScale,
            (1f + horizontalSkew[4] + verticalSkew[4]) * imageWidth * fitScale,
            (1f + horizontalSkew[5] + verticalSkew[5]) * imageHeight * fitScale,
            (1f + horizontalSkew[6] + verticalSkew[6]) * imageWidth * fitScale,
            (0f - horizontalSkew[7] - verticalSkew[7]) * imageHeight * fitScale
        )


        matrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, 4)

        // preScale acts before the corner map, so at rotationScale = fitScale the whole bitmap
        // lands on the fitted rectangle.
        matrix.preScale(rotationScale, rotationScale)
        matrix.postTranslate(translateX, translateY)
        matrix.postRotate(
            rotationDeg,
            offsetX + imageWidth * fitScale / 2f,
            offsetY + imageHeight * fitScale / 2f
        )

    }

    /**
     * The mask is drawn last so dimming and lines sit above the image.
     */
    override fun onDraw(canvas: Canvas) {

        if (sourceBitmap != null && sourceBitmap!!.isRecycled.not()) {
            canvas.drawBitmap(sourceBitmap!!, matrix, bitmapPaint)
        }

        if (maskBitmap == null || maskBitmap!!.isRecycled) return

        canvas.drawBitmap(maskBitmap!!, 0F, 0F, null)
    }

    /**
     * Renders the transform into a new source-sized bitmap, or returns null before a bitmap is set
     * and fitted, rebuilding the matrix in source pixels.
     */
    val bitmap: Bitmap?
        get() {

            if (sourceBitmap == null || sourceBitmap!!.isRecycled || imageWidth == 0f || imageHeight == 0f) return null

            val outBitmap =
                Bitmap.createBitmap(
                    imageWidth.toInt(),
                    imageHeight.toInt(),
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(outBitmap)

            // Fitted screen coordinates are converted back to bitmap pixels in local copies of the
            // stored arrays.
            val src = FloatArray(srcPoints.size) { srcPoints[it] / fitScale }

            val dst = FloatArray(dstPoints.size) { dstPoints[it] / fitScale }

            val matrix = Matrix()
            matrix.setPolyToPoly(src, 0, dst, 0, 4)

            val scale = rotationScale / fitScale

            matrix.preScale(scale, scale)

            // Recenters the scaled source like translateX/Y on screen; a 4000 px width at scale
            // 1.216 shifts x by 4000 * (1 - 1.216) / 2 = -432.
            val bitmapTranslateX = (sourceBitmap!!.width.toFloat() * (1 - scale) / 2f)
            val bitmapTranslateY = (sourceBitmap!!.height.toFloat() * (1 - scale) / 2f)

            matrix.postTranslate(
                bitmapTranslateX,
                bitmapTranslateY
            )

            matrix.postRotate(rotationDeg, imageWidth / 2, imageHeight / 2)

            canvas.drawBitmap(sourceBitmap!!, matrix, bitmapPaint)

            return outBitmap
        }

    fun setBitmap(bitmap: Bitmap?) {
        this.sourceBitmap = bitmap
    }

    /**
     * A call does nothing when its normalized value equals lastDegree, whichever mode stored it.
     */
    fun setDegree(d: Double) {
        // Yields at most 0.3 of the frame when |d| is at most maxDegree; d = -15 with maxDegree 45
        // gives -0.1.
        currentDegree = (d / maxDegree).toFloat() * 0.3f
        if (currentDegree != lastDegree) {

            if (transformType == TransformationType.HORIZONTAL) {
                // Negative pushes the left corners out and positive the right ones.
                horizontalSkew = if (currentDegree < 0) {
                    floatArrayOf(
                        -currentDegree,
                        -currentDegree, -currentDegree, -currentDegree, 0f, 0f, 0f, 0f
                    )
                } else {
                    floatArrayOf(
                        0f, 0f, 0f, 0f, currentDegree,
                        currentDegree, currentDegree, currentDegree
                    )
                }
            } else if (transformType == TransformationType.VERTICAL) {

                // Negative pushes the bottom corners out and positive the top ones.
                verticalSkew = if (currentDegree < 0) {
                    floatArrayOf(
                        0f, 0f, -currentDegree,
                        -currentDegree, -currentDegree, -currentDegree, 0f, 0f,
                    )
                } else {
                    floatArrayOf(
                        currentDegree,
                        currentDegree,
                        0f,
                        0f,
                        0f,
                        0f,
                        currentDegree,
                        currentDegree
                    )
                }
            } else {

                // Rotation uses d itself in degrees, not the normalized value.
                rotationDeg = d.toFloat()

                // diagonal * sin(diagonalAngle + angle) equals H cos + W sin, the height of the
                // frame turned by the angle; scale2 is its width, and dividing by bitmap size
                // gives the scale to span it.
                val scale1 =
                    (diagonal * sin(diagonalAngle + Math.toRadians(abs(rotationDeg).toDouble()))) / imageHeight

                val scale2 = (diagonal * sin(
                    (Math.PI / 2.0) - diagonalAngle + Math.toRadians(
                        abs(
                            rotationDeg
                        ).toDouble()
                    )
                )) / imageWidth

                // For a 1040x780 frame at 10 degrees, 948.7/3000 = 0.316 beats 1159.6/4000 =
                // 0.290.
                rotationScale = max(scale1, scale2).toFloat()

                // For example (1080 - 4000 * 0.316) / 2 = -92.4.
                translateX = (viewWidth.toFloat() - sourceBitmap!!.width * rotationScale) / 2f
                translateY = (viewHeight.toFloat() - sourceBitmap!!.height * rotationScale) / 2f
            }

            lastDegree = currentDegree
            updateMatrix()
            invalidate()
        }
    }

    /**
     * When enabled, adds lines at the odd tenths between the fifths; when disabled, clears the
     * interior and redraws the fifths.
     */
    private fun drawGrid() {
        if (gridEnabled) {
            val thirdX = imageWidth * fitScale / 10
            val thirdY = imageHeight * fitScale / 10

            //draw grid line
            for (i in 1..9 step 2) {
                //vertical
                maskCanvas?.drawLine(
                    (offsetX + i * thirdX) - 1,
                    offsetY,
                    (offsetX + i * thirdX) + 1,
                    offsetY + (imageHeight * fitScale),
                    linePaint
                )

                //horizontal
                maskCanvas?.drawLine(
                    offsetX,
                    (offsetY + i * thirdY) - 1,
                    offsetX + (imageWidth * fitScale) + 1,
                    (offsetY + i * thirdY) + 1,
                    linePaint
                )
            }
        } else {
            //fill clear paint on grid area

            linePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            linePaint.style = Paint.Style.FILL
            // The 1 px inset keeps the frame.
            maskCanvas?.drawRect(
                (offsetX + 1),
                offsetY + 1,
                offsetX + imageWidth * fitScale - 1,
                offsetY + imageHeight * fitScale - 1,
                linePaint
            )

            linePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            linePaint.style = Paint.Style.STROKE

            //grid size
            val thirdX = imageWidth * fitScale / 5
            val thirdY = imageHeight * fitScale / 5

            //draw grid line
            for (i in 1..4) {

                //vertical
                maskCanvas?.drawLine(
                    (offsetX + i * thirdX) - 1,
                    offsetY,
                    (offsetX + i * thirdX) + 1,
                    offsetY + (imageHeight * fitScale),
                    linePaint
                )

                //horizontal
                maskCanvas?.drawLine(
                    offsetX,
                    (offsetY + i * thirdY) - 1,
                    offsetX + (imageWidth * fitScale) + 1,
                    (offsetY + i * thirdY) + 1,
                    linePaint
                )
            }
        }
    }

    /**
     * Takes effect at the next setDegree and does not redraw.
     */
    fun setStatus(state: TransformationType) {
        this.transformType = state
    }
}
