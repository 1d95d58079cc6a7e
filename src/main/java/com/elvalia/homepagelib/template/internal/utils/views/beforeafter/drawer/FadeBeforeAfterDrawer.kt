/*
 * Cross-fades a full-view after image over a before image and a placeholder, looping until reset.
 * attach copies the FadeInFadeOutState bitmaps and delays, then calls detach, which computes a
 * center-crop matrix for each layer and starts the fade-out animator. The two animators restart
 * each other from their end listeners while running is true. Their update listeners only change
 * the top paint's alpha and request a redraw through invalidateCallback. draw paints the
 * placeholder, before and after bitmaps in that order, so the before image shows through as the
 * after image's alpha falls toward 0.
 */
package com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.elvalia.homepagelib.template.internal.utils.extensions.drawBitmapWithMatrix
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState.FadeInFadeOutState
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.max
import kotlin.math.roundToInt

internal class FadeBeforeAfterDrawer : BeforeAfterDrawer {

    //attach
    private var running: Boolean = false
    /**
     * Redraw request supplied by attach; every alpha change and the start of the loop call it, and
     * it stays null until attach gets a matching state.
     */
    private var invalidateCallback: (() -> Unit)? = null

    /**
     * Null until attach receives a FadeInFadeOutState; detach does nothing while it is null.
     */
    private var state: FadeInFadeOutState? = null
    private var viewRect: RectF = RectF()

    //matrices
    private var bottomMatrix: Matrix = Matrix()
    private var middleMatrix: Matrix = Matrix()
    private var topMatrix: Matrix = Matrix()

    //bounds
    private var bottomBounds: RectF = RectF()
    private var middleBounds: RectF = RectF()
    private var topBounds: RectF = RectF()

    //paints
    private val bottomPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val middlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val topPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    //bitmaps
    private var topBitmap: Bitmap? = null
    private var middleBitmap: Bitmap? = null
    private var bottomBitmap: Bitmap? = null

    //update listeners
    private val fadeInUpdateListener =
        ValueAnimator.AnimatorUpdateListener { onFadeInUpdate(it) }

    /**
     * Both update listeners are kept as fields so addUpdateListeners can add the same instances
     * again after stopAnimations removes them.
     */
    private val fadeOutUpdateListener =
        ValueAnimator.AnimatorUpdateListener { onFadeOutUpdate(it) }

    //animators
    private var fadeInValueAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
        // Runs 0 to 1, bringing the after image back; attach replaces the startDelay of 300 with
        // the state's startDelay.
        duration = 1200
        interpolator = FastOutSlowInInterpolator()
        startDelay = 300

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            // Chains to the fade-out only while running, so a cancel from reset, which also ends
            // the animator, does not restart the loop.
            override fun onAnimationEnd(animation: Animator) {
                if (running) {
                    fadeOutValueAnimator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Runs 1 to 0, hiding the after image; attach sets its start delay from the state's
     * reverseDelay.
     */
    private var fadeOutValueAnimator: ValueAnimator = ValueAnimator.ofFloat(1F, 0F).apply {
        duration = 1200
        interpolator = FastOutSlowInInterpolator()

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (running) {
                    fadeInValueAnimator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * running must go false before the cancels in stopAnimations, because each cancel fires
     * onAnimationEnd and the end listeners test running.
     */
    override fun reset() {
        running = false
        stopAnimations()
    }

    override fun attach(
        parent: View,
        viewRect: RectF,
        viewState: BeforeAfterViewState,
        invalidateRequested: (() -> Unit)
    ) {
        // Any other state type leaves the drawer untouched, including the previous state and
        // bitmaps.
        if (viewState !is FadeInFadeOutState) return

        this.state = viewState
        this.viewRect.set(viewRect)
        this.invalidateCallback = invalidateRequested

        this.fadeInValueAnimator.startDelay = viewState.startDelay
        this.fadeOutValueAnimator.startDelay = viewState.reverseDelay

        // The placeholder is drawn lowest, the before image in the middle and the after image on
        // top.
        this.bottomBitmap = viewState.placeholderMediaState
        this.middleBitmap = viewState.beforeImageMediaState
        this.topBitmap = viewState.afterImageMediaState

        // Starts the loop when both the before and after bitmaps are present; if the loop is
        // already running, the new bitmaps are drawn with the matrices computed before.
        detach()
        invalidateRequested.invoke()
    }

    override fun detach() {
        if (state == null) return
        if (running) return

        // The placeholder may be null, but without the before or after bitmap there is nothing to
        // fade, so no animation starts.
        if (middleBitmap == null || topBitmap == null) {
            return
        }

        running = true

        // The matrices depend on viewRect and the bitmap sizes, so they are computed before the
        // first redraw below.
        updateMatrices()

        invalidateCallback?.invoke()

        // Listeners are added before start so the first frame already updates the alpha;
        // stopAnimations removes them, so repeated start cycles do not stack duplicates.
        addUpdateListeners()
        fadeOutValueAnimator.start()
    }

    /**
     * Order sets the stacking: each later draw covers the earlier ones.
     */
    override fun draw(canvas: Canvas) {
        drawBottom(canvas)
        drawMiddle(canvas)
        drawTop(canvas)
    }

    /**
     * Example: an animatedValue of 0.5 gives 127.5, which rounds to alpha 128.
     */
    private fun onFadeInUpdate(animator: ValueAnimator) {
        val alpha = animator.animatedValue as Float
        topPaint.alpha = (alpha * 255F).roundToInt()
        invalidateCallback?.invoke()
    }

    private fun onFadeOutUpdate(animator: ValueAnimator) {
        val alpha = animator.animatedValue as Float
        topPaint.alpha = (alpha * 255F).roundToInt()
        invalidateCallback?.invoke()
    }

    private fun addUpdateListeners() {
        fadeInValueAnimator.addUpdateListener(fadeInUpdateListener)
        fadeOutValueAnimator.addUpdateListener(fadeOutUpdateListener)
    }

    /**
     * Center-crop: scale is the larger of the width and height ratios so the bitmap covers the
     * whole view, then it is shifted so the overflow is cut evenly on both sides. Example: view
     * 400x300 and bitmap 200x200 give scale max(2, 1.5) = 2, a scaled size of 400x400, dx 0 and dy
     * -(400-300)/2 = -50.
     */
    private fun updateTopMatrix() {

        val bitmapWidth = topBitmap?.width?.toFloat() ?: 0F
        val bitmapHeight = topBitmap?.height?.toFloat() ?: 0F

        val viewRectWidth = viewRect.width()
        val viewRectHeight = viewRect.height()

        val scale = max(
            viewRectWidth / bitmapWidth,
            viewRectHeight / bitmapHeight
        )

        val matrix = Matrix()
        matrix.setScale(scale, scale)

        val newScaleWidth = bitmapWidth * scale
        val newScaleHeight = bitmapHeight * scale

        val dx = -(newScaleWidth - viewRectWidth) / 2F
        val dy = -(newScaleHeight - viewRectHeight) / 2F

        matrix.postTranslate(dx, dy)

        //output
        topMatrix.set(matrix)
        // The bounds keep the bitmap's unscaled size, not the view area.
        topBounds.set(RectF(0F, 0F, bitmapWidth, bitmapHeight))
    }

    /**
     * Each layer gets the same center-crop calculation as updateTopMatrix, based on its own bitmap
     * size.
     */
    private fun updateMatrices() {
        updateBottomMatrix()
        updateMiddleMatrix()
        updateTopMatrix()
    }

    private fun updateMiddleMatrix() {

        val bitmapWidth = middleBitmap?.width?.toFloat() ?: 0F
        val bitmapHeight = middleBitmap?.height?.toFloat() ?: 0F

        val viewRectWidth = viewRect.width()
        val viewRectHeight = viewRect.height()

        val scale = max(
            viewRectWidth / bitmapWidth,
            viewRectHeight / bitmapHeight
        )

        val matrix = Matrix()
        matrix.setScale(scale, scale)

        val newScaleWidth = bitmapWidth * scale
        val newScaleHeight = bitmapHeight * scale

        val dx = -(newScaleWidth - viewRectWidth) / 2F
        val dy = -(newScaleHeight - viewRectHeight) / 2F

        matrix.postTranslate(dx, dy)

        //output
        middleMatrix.set(matrix)
        middleBounds.set(RectF(0F, 0F, bitmapWidth, bitmapHeight))
    }

    private fun updateBottomMatrix() {

        val bitmapWidth = bottomBitmap?.width?.toFloat() ?: 0F
        val bitmapHeight = bottomBitmap?.height?.toFloat() ?: 0F

        val viewRectWidth = viewRect.width()
        val viewRectHeight = viewRect.height()

        val scale = max(
            viewRectWidth / bitmapWidth,
            viewRectHeight / bitmapHeight
        )

        val matrix = Matrix()
        matrix.setScale(scale, scale)

        val newScaleWidth = bitmapWidth * scale
        val newScaleHeight = bitmapHeight * scale

        val dx = -(newScaleWidth - viewRectWidth) / 2F
        val dy = -(newScaleHeight - viewRectHeight) / 2F

        matrix.postTranslate(dx, dy)

        //output
        bottomMatrix.set(matrix)
        bottomBounds.set(RectF(0F, 0F, bitmapWidth, bitmapHeight))
    }

    private fun drawTop(canvas: Canvas) {
        val checkpoint = canvas.save()

        // restoreToCount in finally returns the canvas to the saved state even when the draw
        // throws.
        try {
            canvas.drawBitmapWithMatrix(topBitmap, topMatrix, topPaint)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    private fun drawMiddle(canvas: Canvas) {
        canvas.drawBitmapWithMatrix(middleBitmap, middleMatrix, middlePaint)
    }

    private fun drawBottom(canvas: Canvas) {
        canvas.drawBitmapWithMatrix(bottomBitmap, bottomMatrix, bottomPaint)
    }

    private fun stopAnimations() {
        resetAlpha()

        // Update listeners are dropped before cancel so no further frame changes the alpha after
        // resetAlpha or asks for a redraw.
        fadeInValueAnimator.removeAllUpdateListeners()
        fadeOutValueAnimator.removeAllUpdateListeners()

        fadeInValueAnimator.cancel()
        fadeOutValueAnimator.cancel()
    }

    /**
     * Leaves the after image fully opaque, the same as the start of a fade-out.
     */
    private fun resetAlpha() {
        topPaint.alpha = 255
    }
}
