/*
 * Animates a before/after image comparison. The before bitmap fills the view, and the after bitmap
 * is drawn over it, clipped to a rectangle whose right edge sweeps across the view, with a white
 * divider bar drawn at that edge. attach stores the state, bounds and bitmaps, then calls detach,
 * which starts the loop once both bitmaps are present. Three ValueAnimators hand off to each other
 * from their end listeners (right-to-left, left-to-middle, middle-to-right, then round again) for
 * as long as running is true. On each frame they move revealRect.right, rebuild the bar and ask
 * the host to redraw; reset stops the loop.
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
import com.elvalia.homepagelib.template.internal.utils.extensions.drawBitmapWithMatrix
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState
import interpolator.SlideInterpolator
import kotlin.math.max

internal class SlideHalfAndContinueDrawer : BeforeAfterDrawer {

    private var invalidateCallback: (() -> Unit)? = null
    private var state: BeforeAfterViewState.SlideHalfAndContinueWithDividerState? = null

    /**
     * Gates the animator chain and stops detach from starting a second loop. It is set in detach
     * and cleared in reset.
     */
    private var running = false
    private var viewBounds = RectF()

    private var placeholderBitmap: Bitmap? = null
    private var placeholderMatrix = Matrix()
    private var placeholderRect = RectF()
    private val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var leftBitmap: Bitmap? = null
    private var leftMatrix = Matrix()
    private var leftRect = RectF()
    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var rightBitmap: Bitmap? = null
    private var rightMatrix = Matrix()
    private var rightRect = RectF()
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Left edge stays at -dividerWidth and right edge is the animated value, so the after bitmap
     * is visible from the view's left side up to the divider.
     */
    private val revealRect = RectF()

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * A bar 2 * dividerWidth wide, centred on revealRect.right.
     */
    private val overlayRect = RectF()

    /**
     * Kept as fields so addUpdateListeners registers the same instances each run.
     */
    private val leftToMiddleUpdateListener = ValueAnimator.AnimatorUpdateListener {
        onLeftToMiddleUpdate(it)
    }

    private val middleToRightUpdateListener = ValueAnimator.AnimatorUpdateListener {
        onMiddleToRightUpdate(it)
    }

    private val rightToLeftUpdateListener = ValueAnimator.AnimatorUpdateListener {
        onRightToLeftUpdate(it)
    }

    /**
     * Start and end values come from computeRightMatrix. Until it runs, this animator goes from 0
     * to 0.
     */
    private var slideFromLeftToMiddleValueAnimator: ValueAnimator = ValueAnimator.ofFloat(
        0f, 0f
    ).apply {
        duration = 1200L
        interpolator = SlideInterpolator()
        startDelay = 300L

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            // Chains the next leg only while running. Android's cancel() also calls
            // onAnimationEnd, so reset must clear running before cancelling.
            override fun onAnimationEnd(animation: Animator) {
                if (running) {
                    slideFromMiddleToRightValueAnimator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

    private var slideFromMiddleToRightValueAnimator: ValueAnimator = ValueAnimator.ofFloat(
        0f, 0f
    ).apply {
        duration = 1200L
        interpolator = SlideInterpolator()

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                if (running) {
                    slideFromRightToLeftValueAnimator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

    private var slideFromRightToLeftValueAnimator: ValueAnimator = ValueAnimator.ofFloat(
        0f, 0f
    ).apply {
        duration = 1200L
        startDelay = 800L
        interpolator = SlideInterpolator()

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                if (running) {
                    slideFromLeftToMiddleValueAnimator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

    override fun attach(
        parent: View,
        viewRect: RectF,
        viewState: BeforeAfterViewState,
        invalidateRequested: () -> Unit
    ) {
        // Any other state type is ignored, and the previous state, bitmaps and animation stay as
        // they were.
        if (viewState !is BeforeAfterViewState.SlideHalfAndContinueWithDividerState) {
            return
        }

        state = viewState
        this.viewBounds.set(viewRect)

        this.invalidateCallback = invalidateRequested

        slideFromLeftToMiddleValueAnimator.startDelay = viewState.startDelay
        slideFromRightToLeftValueAnimator.startDelay = viewState.reverseDelay

        placeholderBitmap = viewState.placeholderMediaState
        leftBitmap = viewState.beforeImageMediaState
        rightBitmap = viewState.afterImageMediaState

        // When the loop is already running, this refits the matrices and animator ranges to the
        // new bounds and bitmaps. The detach call below then returns early.
        if (running) prepareLayout()

        // Despite its name, detach is what starts the animation loop here.
        detach()
    }

    override fun detach() {

        // Without a state, or while already running, there is nothing to start.
        val state = state ?: return
        if (running) return

        val leftBitmap = this.leftBitmap
        val rightBitmap = this.rightBitmap

        // The loop needs both images. Until then, draw shows only the placeholder.
        if (leftBitmap == null || rightBitmap == null) return

        running = true

        prepareLayout()
        invalidateCallback?.invoke()

        // Listeners are added only here and removed only in reset. Because of the running check
        // above, they are registered once per run.
        addUpdateListeners()
        // The first leg begins with the after image covering the view. After reverseDelay, the
        // edge sweeps left to reveal the before image.
        slideFromRightToLeftValueAnimator.start()
    }

    override fun draw(canvas: Canvas) {
        // Draw order matters: the before image underneath, the clipped after image on top, then
        // the divider bar over both.
        if (leftBitmap != null && rightBitmap != null) {
            drawLeft(canvas)
            drawRightClipped(canvas)
            drawOverlay(canvas)
        } else {
            drawPlaceholder(canvas)
        }
    }

    override fun reset() {
        // Must come before cancelAnimations so the onAnimationEnd calls fired by cancel() do not
        // start the next leg.
        running = false
        cancelAnimations()
    }

    private fun addUpdateListeners() {
        slideFromLeftToMiddleValueAnimator.addUpdateListener(leftToMiddleUpdateListener)
        slideFromMiddleToRightValueAnimator.addUpdateListener(middleToRightUpdateListener)
        slideFromRightToLeftValueAnimator.addUpdateListener(rightToLeftUpdateListener)
    }

    private fun prepareLayout() {
        computePlaceholderMatrix()
        computeLeftMatrix()
        computeRightMatrix()
        // Needs revealRect, which computeRightMatrix sets just before this call.
        updateOverlayRect()
    }

    private fun computePlaceholderMatrix() {
        val bitmapWidth = placeholderBitmap?.width?.toFloat() ?: 0f
        val bitmapHeight = placeholderBitmap?.height?.toFloat() ?: 0f

        val vw = viewBounds.width()
        val vh = viewBounds.height()

        // Centre-crop scale. For a 1000x500 view and a 400x400 bitmap, scale = max(2.5, 1.25) =
        // 2.5, giving 1000x1000. It is then shifted by (0, -250) so the middle of the bitmap is
        // centred in the view.
        val scale = max(vw / bitmapWidth, vh / bitmapHeight)

        val covered = Matrix().apply {
            setScale(scale, scale)
            postTranslate(-(bitmapWidth * scale - vw) / 2f, -(bitmapHeight * scale - vh) / 2f)
        }

        placeholderMatrix.set(covered)
        placeholderRect.set(0f, 0f, bitmapWidth, bitmapHeight)
    }

    private fun computeLeftMatrix() {
        val bitmapWidth = leftBitmap?.width?.toFloat() ?: 0f
        val bitmapHeight = leftBitmap?.height?.toFloat() ?: 0f

        val vw = viewBounds.width()
        val vh = viewBounds.height()

        val scale = max(vw / bitmapWidth, vh / bitmapHeight)

        val covered = Matrix().apply {
            setScale(scale, scale)
            postTranslate(-(bitmapWidth * scale - vw) / 2f, -(bitmapHeight * scale - vh) / 2f)
        }

        leftMatrix.set(covered)
        leftRect.set(0f, 0f, bitmapWidth, bitmapHeight)
    }

    private fun computeRightMatrix() {
        val bitmapWidth = rightBitmap?.width?.toFloat() ?: 0f
        val bitmapHeight = rightBitmap?.height?.toFloat() ?: 0f

        val vw = viewBounds.width()
        val vh = viewBounds.height()

        val scale = max(vw / bitmapWidth, vh / bitmapHeight)

        val covered = Matrix().apply {
            setScale(scale, scale)
            postTranslate(-(bitmapWidth * scale - vw) / 2f, -(bitmapHeight * scale - vh) / 2f)
        }

        // With no state the divider width is 0, so the edge travels exactly from 0 to vw.
        val dividerWidth = state?.dividerWidthInPixel ?: 0f

        rightMatrix.set(covered)
        rightRect.set(0f, 0f, bitmapWidth, bitmapHeight)

        // For vw = 1080 and divider 4, the edge travels between -4 and 1084 with the midpoint at
        // 540. At both ends the bar (-8..0 or 1080..1088) lies fully outside the view.
        val rightPoint = dividerWidth + vw
        val leftPoint = 0f - dividerWidth
        val middlePoint = vw / 2f

        // At leftPoint the rect has zero width, so none of the after image shows. At rightPoint it
        // covers the whole width.
        revealRect.set(leftPoint, viewBounds.top, rightPoint, viewBounds.bottom)

        // All three animators are retargeted together, so the loop always meets at the same three
        // positions.
        slideFromLeftToMiddleValueAnimator.setFloatValues(leftPoint, middlePoint)
        slideFromMiddleToRightValueAnimator.setFloatValues(middlePoint, rightPoint)
        slideFromRightToLeftValueAnimator.setFloatValues(rightPoint, leftPoint)
    }

    private fun drawPlaceholder(canvas: Canvas) {
        canvas.drawBitmapWithMatrix(
            placeholderBitmap,
            placeholderMatrix,
            placeholderPaint
        )
    }

    private fun drawLeft(canvas: Canvas) {
        canvas.drawBitmapWithMatrix(
            leftBitmap,
            leftMatrix,
            leftPaint
        )
    }

    private fun drawRightClipped(canvas: Canvas) {
        // save and restoreToCount keep the clip from affecting the overlay drawn afterwards, even
        // if drawing throws.
        val count = canvas.save()
        try {
            canvas.clipRect(revealRect)
            canvas.drawBitmapWithMatrix(
                rightBitmap,
                rightMatrix,
                rightPaint
            )
        } finally {
            canvas.restoreToCount(count)
        }
    }

    private fun updateOverlayRect() {
        // Without a state the bar keeps its previous bounds.
        val dividerWidth = state?.dividerWidthInPixel ?: return
        // With the edge at 540 and divider 4, the bar spans 536 to 544.
        val center = revealRect.right
        overlayRect.set(
            center - dividerWidth,
            revealRect.top,
            center + dividerWidth,
            revealRect.bottom
        )
    }

    private fun drawOverlay(canvas: Canvas) {
        canvas.drawRect(overlayRect, overlayPaint)
    }

    private fun cancelAnimations() {
        // Removing the listeners lets detach add them again on the next run without duplicates.
        slideFromLeftToMiddleValueAnimator.removeAllUpdateListeners()
        slideFromMiddleToRightValueAnimator.removeAllUpdateListeners()
        slideFromRightToLeftValueAnimator.removeAllUpdateListeners()

        slideFromLeftToMiddleValueAnimator.cancel()
        slideFromMiddleToRightValueAnimator.cancel()
        slideFromRightToLeftValueAnimator.cancel()
    }

    /**
     * The three update handlers do the same thing: move the reveal edge, rebuild the bar to match,
     * and request a redraw.
     */
    private fun onLeftToMiddleUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        revealRect.right = value
        updateOverlayRect()
        invalidateCallback?.invoke()
    }

    private fun onMiddleToRightUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        revealRect.right = value
        updateOverlayRect()
        invalidateCallback?.invoke()
    }

    private fun onRightToLeftUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        revealRect.right = value
        updateOverlayRect()
        invalidateCallback?.invoke()
    }
}
