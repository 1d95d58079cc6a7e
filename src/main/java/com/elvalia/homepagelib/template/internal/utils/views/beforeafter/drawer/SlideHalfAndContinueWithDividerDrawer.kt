/*
 * Draws a before/after comparison in which one image is revealed over another by a white divider
 * that sweeps across the view in a continuous loop. setup stores the slide state, bounds and
 * redraw callback, then loads three bitmaps: the center one is shown as a placeholder, and the two
 * side ones call start as each arrives. start runs only once both side bitmaps exist; it lays out
 * the center-crop matrices and animation ranges, then starts a chain of three animators, each of
 * which starts the next when it ends. Every animation frame moves sliderRect.right and the
 * divider, and requests a redraw. stop clears started before cancelling, so the chain is not
 * restarted.
 */
package com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.elvalia.homepagelib.template.internal.utils.extensions.drawBitmap
import com.elvalia.homepagelib.template.internal.utils.extensions.loadBitmap
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterState
import i1.b_2
import kotlin.math.max

/**
 * Needs setup before start; start is also called from the bitmap loaders, so it may run before the
 * caller asks.
 */
internal class SlideHalfAndContinueWithDividerDrawer : BeforeAfterDrawer {

    // State
    private var started = false
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    private var centerBitmap: Bitmap? = null
    private var viewState: BeforeAfterState.SlideViewState? = null
    private var invalidateRequested: (() -> Unit)? = null
    /**
     * Copied from setup's viewRect; every matrix and animation range is derived from its width and
     * height.
     */
    private var viewBounds = RectF()

    private var centerMatrix = Matrix()
    private val centerSourceRect = RectF()
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var leftMatrix = Matrix()
    private val leftSourceRect = RectF()
    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var rightMatrix = Matrix()
    private val rightSourceRect = RectF()
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Clip area for the right bitmap. Its right edge is the animated divider position, so the
     * right image shows left of the divider and the left image shows to its right.
     */
    private val sliderRect = RectF()

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val dividerRect = RectF()

    /**
     * Listeners are attached in start and detached in cancelAnimations, so a stop followed by a
     * start does not register them twice.
     */
    private val leftToMiddleListener =
        ValueAnimator.AnimatorUpdateListener { animation -> onLeftToMiddleUpdate(animation) }
    private val middleToRightListener =
        ValueAnimator.AnimatorUpdateListener { animation -> onMiddleToRightUpdate(animation) }
    private val rightToLeftListener =
        ValueAnimator.AnimatorUpdateListener { animation -> onRightToLeftUpdate(animation) }

    private fun onMiddleToRightUpdate(animation: ValueAnimator) {
        sliderRect.right = animation.animatedValue as Float
        updateDividerRect()
        invalidateRequested?.invoke()
    }

    private fun onRightToLeftUpdate(animation: ValueAnimator) {
        sliderRect.right = animation.animatedValue as Float
        updateDividerRect()
        invalidateRequested?.invoke()
    }

    private fun onLeftToMiddleUpdate(animation: ValueAnimator) {
        sliderRect.right = animation.animatedValue as Float
        updateDividerRect()
        invalidateRequested?.invoke()
    }

    private lateinit var slideFromLeftToMiddleValueAnimator: ValueAnimator

    private lateinit var slideFromMiddleToRightValueAnimator: ValueAnimator

    private lateinit var slideFromRightToLeftValueAnimator: ValueAnimator

    /**
     * The animators form a loop: right-to-left, then left-to-middle, then middle-to-right, then
     * right-to-left again. The start delays set here are overwritten by setup from the view state,
     * and middle-to-right has no delay.
     */
    init {
        slideFromLeftToMiddleValueAnimator = ValueAnimator.ofFloat(0f, 0f).apply {
            duration = 1200
            interpolator = FastOutSlowInInterpolator()
            startDelay = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit

                // ValueAnimator.cancel also calls onAnimationEnd, so this started check is what
                // stops cancelAnimations from restarting the loop.
                override fun onAnimationEnd(animator: Animator) {
                    if (started) {
                        slideFromMiddleToRightValueAnimator.start()
                    }
                }

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) = Unit
            })
        }

        slideFromMiddleToRightValueAnimator = ValueAnimator.ofFloat(0f, 0f).apply {
            duration = 1200
            interpolator = FastOutSlowInInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) {
                    if (started) {
                        slideFromRightToLeftValueAnimator.start()
                    }
                }

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) = Unit
            })
        }

        slideFromRightToLeftValueAnimator = ValueAnimator.ofFloat(
            0f,
            0f
        ).apply {
            duration = 1200
            startDelay = 800
            interpolator = FastOutSlowInInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) {
                    if (started) {
                        slideFromLeftToMiddleValueAnimator.start()
                    }
                }

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) = Unit
            })
        }
    }


    override fun setup(
        parent: View,
        viewRect: RectF,
        viewState: BeforeAfterState,
        invalidateRequested: () -> Unit
    ) {
        // Any other state is ignored, and the drawer then never starts because viewState stays
        // null.
        if (viewState !is BeforeAfterState.SlideViewState) {
            return
        }

        this.viewState = viewState

        viewBounds.set(viewRect)

        this.invalidateRequested = invalidateRequested

        slideFromLeftToMiddleValueAnimator.startDelay = viewState.leftToMiddleDelay
        slideFromRightToLeftValueAnimator.startDelay = viewState.rightToLeftDelay

        // The center bitmap computes its matrix and triggers a redraw; it is the placeholder shown
        // before both side bitmaps load.
        parent.loadBitmap(viewState.centerBitmap) {
            centerBitmap = it
            updateCenterMatrix()
            invalidateRequested()
        }

        // Whichever side bitmap arrives second makes start proceed; the first call returns early
        // because the other bitmap is still null.
        parent.loadBitmap(viewState.leftBitmap) {
            leftBitmap = it
            start()
        }
        parent.loadBitmap(viewState.rightBitmap) {
            rightBitmap = it
            start()
        }
    }

    override fun start() {
        if (viewState == null) return
        if (started) return
        // The check for viewState or started comes first, so a late bitmap load after the loop has
        // begun does not restart it.
        if (leftBitmap == null || rightBitmap == null) return

        started = true

        // Must run before the animators start, because it sets their float ranges. Those ranges
        // are 0 to 0 until then.
        layout()


        invalidateRequested?.invoke()

        addUpdateListeners()

        // The loop begins from the right edge, so at first the right bitmap covers the whole view
        // and the sweep reveals the left bitmap.
        slideFromRightToLeftValueAnimator.start()
    }

    override fun stop() {
        started = false
        cancelAnimations()
    }

    override fun draw(canvas: Canvas) {
        // Until both side bitmaps have loaded, only the center placeholder is drawn.
        if (leftBitmap == null || rightBitmap == null) {
            drawCenterBitmap(canvas)
        } else {
            drawLeftBitmap(canvas)
            drawRightBitmap(canvas)
            drawDivider(canvas)
        }
    }

    private fun addUpdateListeners() {
        slideFromLeftToMiddleValueAnimator.addUpdateListener(leftToMiddleListener)
        slideFromMiddleToRightValueAnimator.addUpdateListener(middleToRightListener)
        slideFromRightToLeftValueAnimator.addUpdateListener(rightToLeftListener)
    }

    private fun layout() {
        updateCenterMatrix()
        updateLeftMatrix()
        // Must come before updateDividerRect, which reads the sliderRect.right value that this
        // call sets.
        updateAnimationValues()
        updateDividerRect()
    }

    /**
     * Besides the right bitmap's matrix, this sets the slider's starting rect and all three
     * animation ranges. For example, with vw 1000 and dividerHalfWidth 2: left-to-middle runs -2
     * to 500, middle-to-right runs 500 to 1002, and right-to-left runs 1002 to -2. The half-width
     * overshoot moves the divider fully off screen at each end.
     */
    private fun updateAnimationValues() {

        // Right
        val bw = rightBitmap?.width?.toFloat() ?: 0f
        val bh = rightBitmap?.height?.toFloat() ?: 0f

        val vw = viewBounds.width()
        val vh = viewBounds.height()

        // Center-crop scaling: take the larger ratio so the bitmap covers the view, then center
        // the overflow. For a 500x250 bitmap in a 1000x1000 view, scale = max(2, 4) = 4, giving
        // 2000x1000, so dx = -500 and dy = 0.
        val scale = max(vw / bw, vh / bh)
        val dx = -(bw * scale - vw) / 2.0f
        val dy = -(bh * scale - vh) / 2.0f

        val mediaMatrix = Matrix()
        mediaMatrix.setScale(scale, scale)
        mediaMatrix.postTranslate(dx, dy)

        val halfDividerWidth = viewState?.dividerHalfWidth ?: 0f

        rightMatrix.set(mediaMatrix)
        rightSourceRect.set(0f, 0f, bw, bh)
        sliderRect.set(
            (0.0f - halfDividerWidth),
            viewBounds.top,
            vw + halfDividerWidth,
            viewBounds.bottom
        )

        slideFromLeftToMiddleValueAnimator.setFloatValues((0.0f - halfDividerWidth), vw / 2f)
        slideFromMiddleToRightValueAnimator.setFloatValues(vw / 2f, vw + halfDividerWidth)
        slideFromRightToLeftValueAnimator.setFloatValues(vw + halfDividerWidth, (0.0f - halfDividerWidth))
    }

    /**
     * Uses the same center-crop math as the right bitmap, but leaves the slider and the animations
     * alone.
     */
    private fun updateLeftMatrix() {

        val bw = leftBitmap?.width?.toFloat() ?: 0f
        val bh = leftBitmap?.height?.toFloat() ?: 0f

        val vw = viewBounds.width()
        val vh = viewBounds.height()

        val scale = max(vw / bw, vh / bh)
        val dx = -(bw * scale - vw) / 2.0f
        val dy = -(bh * scale - vh) / 2.0f

        val mediaMatrix = Matrix()
        mediaMatrix.setScale(scale, scale)
        mediaMatrix.postTranslate(dx, dy)

        leftMatrix.set(mediaMatrix)
        leftSourceRect.set(0f, 0f, bw, bh)
    }

    /**
     * Centers a bar of width 2 * dividerHalfWidth on the slider's right edge. With the edge at 500
     * and a half-width of 2, it spans 498 to 502. Nothing is updated while viewState is null.
     */
    private fun updateDividerRect() {

        viewState?.run {
            val halfDividerWidth = this.dividerHalfWidth
            val targetRight = sliderRect.right

            val leftPos = targetRight - halfDividerWidth
            val rightPos = targetRight + halfDividerWidth
            dividerRect.set(leftPos, sliderRect.top, rightPos, sliderRect.bottom)
        }
    }

    private fun updateCenterMatrix() {

        // centerBitmap may still be loading when start() runs; its matrix is then built from zero
        // sizes and recomputed when it arrives.
        val bw = centerBitmap?.width?.toFloat() ?: 0f
        val bh = centerBitmap?.height?.toFloat() ?: 0f

        val vw = viewBounds.width()
        val vh = viewBounds.height()

        val scale = max(vw / bw, vh / bh)
        val dx = -(bw * scale - vw) / 2.0f
        val dy = -(bh * scale - vh) / 2.0f

        val mediaMatrix = Matrix()
        mediaMatrix.setScale(scale, scale)
        mediaMatrix.postTranslate(dx, dy)

        centerMatrix.set(mediaMatrix)
        centerSourceRect.set(0f, 0f, bw, bh)
    }

    private fun drawRightBitmap(canvas: Canvas) {
        // The clip is restored in finally so it cannot limit the divider drawn afterwards.
        val layerId = canvas.save()
        try {
            canvas.clipRect(sliderRect)
            canvas.drawBitmap(rightBitmap, rightMatrix, rightPaint)
        } finally {
            canvas.restoreToCount(layerId)
        }
    }

    private fun drawLeftBitmap(canvas: Canvas) {
        // The left bitmap is drawn unclipped across the whole view; the clipped right bitmap and
        // the divider are painted over it.
        canvas.drawBitmap(leftBitmap, leftMatrix, leftPaint)
    }

    private fun drawDivider(canvas: Canvas) {
        canvas.drawRect(dividerRect, dividerPaint)
    }

    private fun drawCenterBitmap(canvas: Canvas) {
        canvas.drawBitmap(centerBitmap, centerMatrix, centerPaint)
    }

    /**
     * Listeners are removed before cancel, so cancelling triggers no final frame update or redraw.
     */
    private fun cancelAnimations() {
        slideFromLeftToMiddleValueAnimator.removeAllUpdateListeners()
        slideFromMiddleToRightValueAnimator.removeAllUpdateListeners()
        slideFromRightToLeftValueAnimator.removeAllUpdateListeners()

        slideFromLeftToMiddleValueAnimator.cancel()
        slideFromMiddleToRightValueAnimator.cancel()
        slideFromRightToLeftValueAnimator.cancel()
    }
}
