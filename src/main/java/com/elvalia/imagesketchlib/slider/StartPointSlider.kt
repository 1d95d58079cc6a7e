/*
 * Draws a horizontal slider whose white bar runs from a fixed start point to a draggable circular
 * thumb; the start point is the view's center in CENTER mode or the track's left edge in DEFAULT
 * mode. onSizeChanged sets the layout from the view height. updateThumbRect then turns progress
 * into the thumb x. Taps and drags go through a GestureDetector, turn the thumb x back into
 * progress and report it to onProgressChangeListener. The thumb grows while touched and shrinks
 * again on release.
 */
package com.elvalia.imagesketchlib.slider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class StartPointSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var height: Int = 0
    private var width: Int = 0
    /**
     * Resting radius, kept so ACTION_UP can restore it after a touch enlarges the thumb.
     */
    private var defaultRadius: Int = 0
    private var radius: Int = 0
    private var barHeight: Int = 8
    /**
     * Half the view height: it insets the track on both sides and is also the distance within
     * which a press grabs the thumb.
     */
    private var sidePadding: Int = 0
    private var progress: Float = 0f
    private var maxValue: Float = 100f

    private var mode = StartPointSliderMode.DEFAULT

    /**
     * Does not call onProgressChangeListener. Before the first onSizeChanged the track width is
     * zero, so the thumb sits at x 0 until the next size change.
     */
    fun setState(maxValue: Float, progress: Float, mode: StartPointSliderMode) {
        this.maxValue = maxValue
        this.progress = progress
        this.mode = mode

        updateThumbRect()

        invalidate()
    }

    // CENTER maps the track to [-maxValue, maxValue], DEFAULT maps it to [0, maxValue]
    private fun updateThumbRect() {
        thumbRect.set(Rect(0, height / 2 - barHeight / 2, 0, height / 2 + barHeight / 2))
        // With sidePadding 30, track width 400 and maxValue 100, progress 50 in CENTER gives 30 +
        // 150 / 200 * 400 = 330. Progress 25 in DEFAULT gives 30 + 0.25 * 400 = 130.
        thumbRect.left = when (mode) {
            StartPointSliderMode.CENTER -> sidePadding + (progress + maxValue) / (maxValue * 2) * trackRect.width()
            StartPointSliderMode.DEFAULT -> sidePadding + (progress / maxValue) * trackRect.width()
        }

        // right holds the start point, so the white bar spans between it and the thumb.
        thumbRect.right = when (mode) {
            StartPointSliderMode.CENTER -> width / 2f
            StartPointSliderMode.DEFAULT -> sidePadding.toFloat()
        }
    }

    var onProgressChangeListener: ((Float) -> Unit)? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
    }

    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
    }

    private val trackRect = RectF()
    private val touchRect = RectF()
    private val thumbRect = RectF()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {

            // A press near the thumb only enlarges it and leaves progress unchanged.
            if (isNearThumb(e.x)) {
                radius = sidePadding
                invalidate()
                return super.onDown(e)
            }

            if (isTouchInside(e).not()) {
                return true
            }

            radius = sidePadding

            thumbRect.left = e.x
            val progressValue = when (mode) {
                // This is the inverse of updateThumbRect. Thumb x 330 with sidePadding 30, track
                // width 400 and maxValue 100 gives 300 / 400 * 200 - 100 = 50 in CENTER, or 75 in
                // DEFAULT.
                StartPointSliderMode.CENTER -> ((thumbRect.left - sidePadding) / trackRect.width()) * maxValue * 2 - maxValue
                StartPointSliderMode.DEFAULT -> maxValue * (thumbRect.left - sidePadding) / trackRect.width()
            }
            onProgressChangeListener?.invoke(progressValue)
            progress = progressValue

            invalidate()

            return super.onDown(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

            // distanceX is the previous x minus the current x. A step that would carry the thumb
            // past the track is dropped whole rather than clamped, so the thumb can stop short of
            // the end.
            if (isWithinTrack(distanceX).not()) {
                return true
            }

            // The thumb moves by the delta rather than to e2.x, which keeps the offset between
            // finger and thumb that the press set up.
            thumbRect.left -= distanceX

            val progressValue = when (mode) {
                StartPointSliderMode.CENTER -> ((thumbRect.left - sidePadding) / trackRect.width()) * maxValue * 2 - maxValue
                StartPointSliderMode.DEFAULT -> maxValue * (thumbRect.left - sidePadding) / trackRect.width()
            }
            onProgressChangeListener?.invoke(progressValue)
            progress = progressValue

            invalidate()
            return true
        }
    })

    private fun isWithinTrack(x: Float): Boolean {
        val newPosition = thumbRect.left - x
        return newPosition >= trackRect.left && newPosition <= trackRect.right
    }

    private fun isNearThumb(x: Float) = abs(x - thumbRect.left) < sidePadding

    private fun isTouchInside(event: MotionEvent) = touchRect.contains(event.x, event.y)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRect(trackRect, trackPaint)
        canvas.drawRect(thumbRect, progressPaint)
        canvas.drawCircle(thumbRect.left, height / 2f, radius.toFloat(), thumbPaint)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is StartPointSliderState) {
            super.onRestoreInstanceState(state.superState);

            // Before layout, sidePadding and trackRect are still zero, so setState waits for the
            // first layout change; the listener removes itself so the restore runs once.
            if (isLaidOut.not() || isLayoutRequested) {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        removeOnLayoutChangeListener(this)
                        setState(state.maxValue, state.progress, state.mode)
                        invalidate()
                    }
                })
            } else {
                setState(state.maxValue, state.progress, state.mode)
                invalidate()
            }
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass state is null, nothing is saved, and mode, progress and maxValue fall
        // back to their defaults after recreation.
        return super.onSaveInstanceState()?.let { StartPointSliderState(it) }?.also {
            it.maxValue = maxValue
            it.progress = progress
            it.mode = mode
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = measuredWidth
        height = measuredHeight

        // For example, height 60 gives radius 20 and sidePadding 30, which puts the 8 px track at
        // y 26 to 34, from x 30 to width minus 30.
        radius = measuredHeight / 3
        sidePadding = measuredHeight / 2
        defaultRadius = radius

        touchRect.set(Rect(sidePadding, 0, w - sidePadding, h))
        trackRect.set(Rect(sidePadding, height / 2 - barHeight / 2, width - sidePadding, height / 2 + barHeight / 2))
        updateThumbRect()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Release is handled before the detector, so the thumb always shrinks back on ACTION_UP.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            radius = defaultRadius
            invalidate()
        }

        // An event the detector reports as unhandled is still consumed here, so the view keeps
        // getting the rest of the gesture.
        if (gestureDetector.onTouchEvent(event).not()) return true

        return super.onTouchEvent(event)
    }

    /**
     * Moves the thumb using the current mode and maxValue without notifying the listener.
     */
    fun setInitialProgress(value: Float) {
        progress = value
        updateThumbRect()
        invalidate()
    }
}
