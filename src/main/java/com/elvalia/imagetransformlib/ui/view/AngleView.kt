/*
 * Draws a horizontal ruler of degree ticks that the user drags sideways to pick an angle, read
 * under a fixed marker at the view's centre. onSizeChanged renders the whole ruler once into an
 * offscreen bitmap three view widths wide, and onDraw only paints that bitmap at scrollOffset, so
 * a drag is just a change of the offset followed by invalidate. The angle comes from the offset as
 * (centerOffset - scrollOffset) / tickSpacing, and the reverse formula is used whenever an angle
 * is set, so the two must stay in step. One angle slot per TransformationType is swapped in and
 * out by setStatus, and all slots survive save and restore through AngleViewState.
 */
package com.elvalia.imagetransformlib.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.elvalia.imagetransformlib.ui.TransformationType
import com.elvalia.imagetransformlib.ui.TransformationType.HORIZONTAL
import com.elvalia.imagetransformlib.ui.TransformationType.ROTATE
import com.elvalia.imagetransformlib.ui.TransformationType.VERTICAL
import resourceids.ColorIds
import resourceids.StyleableIds

class AngleView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    // Built in setupBitmap, so this and bitmap exist only after the first onSizeChanged, and
    // onDraw must not run before that.
    private lateinit var selectorRect: RectF

    private lateinit var bitmap: Bitmap

    // X position at which the bitmap is drawn; onScroll clamps it to centerOffset plus or minus
    // maxDegree * tickSpacing, which is 500 px each way with the defaults.
    private var scrollOffset = 0f

    // Offset that puts the bitmap's middle, the zero tick, under the view's centre.
    private var centerOffset = 0f

    // Parked angle slots: setStatus stores the HORIZONTAL mode's value in verticalAngle and the
    // VERTICAL mode's value in horizontalAngle, while rotateAngle holds ROTATE's.
    private var horizontalAngle = 0.0

    private var verticalAngle = 0.0

    private var rotateAngle = 0.0

    // Angle of the active mode, where one tick equals one degree.
    private var currentAngle = 0.0

    // Last value onScroll reported, so small drags that leave the angle unchanged don't notify
    // again.
    private var lastNotifiedAngle = 0.0

    private var listener: AngleChangeListener? = null

    // Pixels per degree on the ruler.
    private val tickSpacing = 25f

    private val tickPaint = TickPaint()

    private val selectorPaint = object : Paint(Paint.ANTI_ALIAS_FLAG) {

        init {
            style = Style.FILL_AND_STROKE
            color = resources.getColor(ColorIds.image_transform_lib_angle_indicator_color)
        }
    }

    private val textPaint = LabelPaint()

    private val gestureDetector: GestureDetector
    // Bounds the angle in both directions and decides which ticks get labels; only the constant
    // ever sets it.
    var maxDegree = CONST_MAX_DEGREE.toDouble()
        private set

    private var transformationType : TransformationType = TransformationType.HORIZONTAL

    init {

        // Label text size comes from the layout attribute and defaults to 30 px when it is not
        // given.
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.AngleView)
            val textSize = styledAttributes.getDimensionPixelSize(StyleableIds.AngleView_textSize, 30)
            textPaint.textSize = textSize.toFloat()
            styledAttributes.recycle()
        }

        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                    // distanceX is the previous x minus the current x, so negating it moves the
                    // ruler with the finger; dragging right by 50 px lowers the angle by 2.
                    scrollOffset += -distanceX

                    // Clamp so the angle stays within plus or minus maxDegree.
                    if (scrollOffset > maxDegree * tickSpacing + centerOffset) {
                        scrollOffset = (maxDegree * tickSpacing + centerOffset).toFloat()
                    } else if (scrollOffset < -maxDegree * tickSpacing + centerOffset) {
                        scrollOffset = (-maxDegree * tickSpacing).toFloat() + centerOffset
                    }

                    // currentAngle is recomputed only when a listener is set.
                    listener?.let { listener ->
                        calculateAngle()
                        if (currentAngle != lastNotifiedAngle) {
                            listener.onAngleChanged(currentAngle)
                            lastNotifiedAngle = currentAngle
                        }
                    }

                    // The base SimpleOnGestureListener returns false here, and onTouchEvent
                    // ignores the result anyway.
                    return if (e1 != null && e2 != null) {
                        super.onScroll(e1, e2, distanceX, distanceY)
                    } else {
                        false
                    }
                }
            }
        )
    }

    // Ticks are not drawn here; the prerendered ruler is painted at the current offset and the
    // marker over it.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(bitmap, scrollOffset, 0f, null)
        canvas.drawRect(selectorRect, selectorPaint)
    }

    override fun onRestoreInstanceState(state: Parcelable) {

        // Any other state type is passed straight to the superclass.
        if (state is AngleViewState) {
            super.onRestoreInstanceState(state.superState)

            this.transformationType = state.transformationType

            // When layout has settled, the saved offset still fits the current bitmap and is
            // applied as is.
            if (isLaidOut &&
                !isLayoutRequested
            ) {
                scrollOffset = state.scrollOffset
                horizontalAngle = state.horizontalAngle
                verticalAngle = state.verticalAngle
                rotateAngle = state.rotateAngle
                currentAngle = state.currentAngle
                lastNotifiedAngle = state.lastNotifiedAngle
                listener?.onAngleChanged(currentAngle)
                invalidate()
            } else {
                // Otherwise wait for the next layout: onSizeChanged rebuilds the bitmap and resets
                // scrollOffset to the new centre, so the offset is rebuilt from the saved angle
                // instead, which keeps the angle correct if the width changed.
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the restore runs for a single layout pass only.
                        v.removeOnLayoutChangeListener(this)
                        scrollOffset = (centerOffset - state.currentAngle * tickSpacing).toFloat()
                        horizontalAngle = state.horizontalAngle
                        verticalAngle = state.verticalAngle
                        rotateAngle = state.rotateAngle
                        currentAngle = state.currentAngle
                        lastNotifiedAngle = state.lastNotifiedAngle
                        listener?.onAngleChanged(currentAngle)
                        invalidate()
                    }
                })
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass returns no state, nothing is saved and null is returned.
        val superState = super.onSaveInstanceState()
        val state = superState?.let { AngleViewState(it) }
        state?.scrollOffset = scrollOffset
        state?.horizontalAngle = horizontalAngle
        state?.verticalAngle = verticalAngle
        state?.rotateAngle = rotateAngle
        state?.currentAngle = currentAngle
        state?.lastNotifiedAngle = lastNotifiedAngle
        state?.transformationType = transformationType
        return state
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setupBitmap(w, h)
    }

    // Every event goes to the detector and forces a redraw; returning true keeps the rest of the
    // gesture coming to this view.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        invalidate()
        return true
    }

    // Turns the offset into degrees, e.g. scrollOffset = centerOffset - 250 gives 10.0.
    private fun calculateAngle() {
        currentAngle = ((centerOffset - scrollOffset) / tickSpacing).toDouble()
    }

    // Inverse of calculateAngle: angle 4 places the bitmap 100 px left of centre.
    private fun updateOffsetFromAngle() {
        scrollOffset = (centerOffset - currentAngle * tickSpacing).toFloat()
        invalidate()
    }

    // Rebuilds the ruler for a new size and recentres it, which throws away any previous scroll
    // position.
    private fun setupBitmap(width: Int, height: Int) {

        // The ruler is three view widths wide so it can scroll to both sides
        bitmap = Bitmap.createBitmap(width * 3, height, Bitmap.Config.ARGB_8888)

        // For a 400 px wide view the bitmap is 1200 px, so this is -600 + 200 = -400, and drawing
        // there puts bitmap x 600 at view x 200.
        centerOffset = -bitmap.width / 2f + width / 2f
        scrollOffset = centerOffset

        // The marker is 6 px wide at the view's centre and spans from one third to five sixths of
        // the height, the same band as the tallest ticks.
        val centerLeft = (width / 2).toFloat()
        val centerRectLeft = RectF(centerLeft - RECT_OFFSET, bitmap.height / CONST_TICK_AREA, centerLeft + RECT_OFFSET, bitmap.height * 5 / CONST_TICK_DIVIDER)

        selectorRect = centerRectLeft

        val canvas = Canvas(bitmap)

        // Each pass draws a pair of ticks mirrored around the bitmap's middle at plus and minus
        // tickCount * tickSpacing, out to 50 ticks with the default maximum, while labels stop at
        // maxDegree.
        for (tickCount in 0..maxDegree.toInt() + 30) {
            // Every tenth tick is full height; zero gets a dot above it, and the others get a
            // positive label on the right and a negative one on the left.
            if (tickCount % CONST_TICK_LIMIT == 0) {
                if (tickCount == 0) {
                    canvas.drawCircle(bitmap.width / 2f, CONST_DIAG_LINE, CONST_DIAG_RADIUS, tickPaint)
                } else if (tickCount != 0 && tickCount <= maxDegree) {
                    canvas.drawText(tickCount.toString(), bitmap.width / 2f - 2 + tickSpacing * tickCount, CONST_TEXT_OFFSET_Y, textPaint)
                    canvas.drawText("-$tickCount", bitmap.width / 2f - 2 - tickCount * tickSpacing, CONST_TEXT_OFFSET_Y, textPaint)
                }

                canvas.drawRect(bitmap.width / 2f - CONST_RECT_OFFSET_SMALL + tickCount * tickSpacing, bitmap.height / 3f, bitmap.width / 2f + CONST_RECT_OFFSET_SMALL + tickCount * tickSpacing, bitmap.height * 5 / CONST_TICK_DIVIDER, tickPaint)
                canvas.drawRect(bitmap.width / 2f - CONST_RECT_OFFSET_SMALL - tickCount * tickSpacing, bitmap.height / 3f, bitmap.width / 2f + CONST_RECT_OFFSET_SMALL - tickCount * tickSpacing, 5 * bitmap.height / CONST_TICK_DIVIDER, tickPaint)
            } else if (tickCount % CONST_TICK_SPACE_LIMIT == 0) {
                // Every fifth tick is inset 10 px at top and bottom.
                canvas.drawRect(bitmap.width / 2f - CONST_RECT_OFFSET_SMALL + tickCount * tickSpacing, bitmap.height / 3f + CONST_TICK_SPACE, bitmap.width / 2f + CONST_RECT_OFFSET_SMALL + tickCount * tickSpacing, bitmap.height * 5 / CONST_TICK_DIVIDER - CONST_TICK_SPACE, tickPaint)
                canvas.drawRect(bitmap.width / 2f - CONST_RECT_OFFSET_SMALL - tickCount * tickSpacing, bitmap.height / 3f + CONST_TICK_SPACE, bitmap.width / 2f + CONST_RECT_OFFSET_SMALL - tickCount * tickSpacing, 5 * bitmap.height / CONST_TICK_DIVIDER - CONST_TICK_SPACE, tickPaint)
            } else {
                // All remaining ticks are inset 15 px, making them the shortest.
                canvas.drawRect(bitmap.width / 2f - CONST_RECT_OFFSET_SMALL + tickCount * tickSpacing, bitmap.height / 3f + CONST_TICK_SPACE_BIG, bitmap.width / 2f + CONST_RECT_OFFSET_SMALL + tickCount * tickSpacing, bitmap.height * 5 / CONST_TICK_DIVIDER - CONST_TICK_SPACE_BIG, tickPaint)
                canvas.drawRect(bitmap.width / 2f - CONST_RECT_OFFSET_SMALL - tickCount * tickSpacing, bitmap.height / 3f + CONST_TICK_SPACE_BIG, bitmap.width / 2f + CONST_RECT_OFFSET_SMALL - tickCount * tickSpacing, 5 * bitmap.height / CONST_TICK_DIVIDER - CONST_TICK_SPACE_BIG, tickPaint)
            }
        }
    }

    // True if any slot, parked or active, is off zero.
    fun hasNonZeroAngle(): Boolean {
        return horizontalAngle != 0.0 || verticalAngle != 0.0 || rotateAngle != 0.0 || currentAngle != 0.0
    }

    fun setOnAngleDetectorListener(listener: AngleChangeListener) {
        this.listener = listener
    }

    // Switches modes: the outgoing angle is parked, the incoming mode's angle is loaded, the ruler
    // moves to it and the listener is told. E.g. in HORIZONTAL at 5, switching to VERTICAL parks 5
    // in verticalAngle and loads horizontalAngle, and switching back reverses this. A null or
    // unchanged type matches no branch and does nothing.
    fun setStatus(type: TransformationType?) {
        when {
            transformationType === HORIZONTAL && type === VERTICAL -> {
                transformationType = type
                verticalAngle = currentAngle
                currentAngle = horizontalAngle
                updateOffsetFromAngle()
                listener?.onAngleChanged(currentAngle)
            }
            transformationType === VERTICAL && type === HORIZONTAL-> {
                transformationType = type
                horizontalAngle = currentAngle
                currentAngle = verticalAngle
                updateOffsetFromAngle()
                listener?.onAngleChanged(currentAngle)
            }
            transformationType === HORIZONTAL && type === ROTATE -> {
                transformationType = type
                verticalAngle = currentAngle
                currentAngle = rotateAngle
                updateOffsetFromAngle()
                listener?.onAngleChanged(currentAngle)
            }
            transformationType === VERTICAL && type === ROTATE -> {
                transformationType = type
                horizontalAngle = currentAngle
                currentAngle = rotateAngle
                updateOffsetFromAngle()
                listener?.onAngleChanged(currentAngle)
            }
            transformationType === ROTATE && type === HORIZONTAL -> {
                transformationType = type
                rotateAngle = currentAngle
                currentAngle = verticalAngle
                updateOffsetFromAngle()
                listener?.onAngleChanged(currentAngle)
            }
            transformationType === ROTATE && type === VERTICAL -> {
                transformationType = type
                rotateAngle = currentAngle
                currentAngle = horizontalAngle
                updateOffsetFromAngle()
                listener?.onAngleChanged(currentAngle)
            }
        }
    }

    // Slides the ruler back to zero, reporting each frame's angle, but redraws only when a
    // listener is set. The duration is 10 ms per whole degree: 7.6 truncates to 7 for 70 ms, and
    // anything under 1 degree gives 0 ms. lastNotifiedAngle is not updated here.
    fun animateToCenter() {

        val animator = ValueAnimator.ofFloat(scrollOffset, centerOffset)
        animator.duration = Math.abs(CONST_TEXT_SIZE * currentAngle.toLong())
        animator.addUpdateListener { animation ->
            scrollOffset = animation.animatedValue as Float
            calculateAngle()

            listener?.let {
                it.onAngleChanged(currentAngle)
                invalidate()
            }
        }
        animator.start()
    }

    // Receives the active mode's angle in degrees.
    interface AngleChangeListener {
        fun onAngleChanged(angle: Double)
    }

    companion object {
        private const val CONST_MAX_DEGREE = 20f

        /**
         * Y position of the dot above the zero tick.
         */
        private const val CONST_DIAG_LINE = 20f

        private const val CONST_RECT_OFFSET_SMALL = 0.5F

        private const val RECT_OFFSET = 3f

        /**
         * Baseline y of the degree labels.
         */
        private const val CONST_TEXT_OFFSET_Y = 25f

        private const val CONST_TICK_AREA = 3f

        private const val CONST_TICK_DIVIDER = 6f

        private const val CONST_DIAG_RADIUS = 5f

        private const val CONST_TICK_LIMIT = 10

        private const val CONST_TICK_SPACE_LIMIT = 5

        private const val CONST_TICK_SPACE = 10f

        private const val CONST_TICK_SPACE_BIG = 15f

        /**
         * Used as milliseconds per degree in animateToCenter.
         */
        private const val CONST_TEXT_SIZE = 10
    }
}
