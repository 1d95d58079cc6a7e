/*
 * Animates a circular reveal between two bitmaps, each center-cropped to the view. The after image
 * is drawn in full, and the before image is drawn over it, clipped to everything outside a circle
 * at the view center, so a growing circle exposes the after image. Two ValueAnimators chain
 * through their end listeners for as long as revealing stays true: circleOut grows the radius and
 * circleIn shrinks it. attach stores the state, bounds and invalidate callback, then calls detach,
 * which computes the layout, sets the animator ranges and starts the loop; reset stops it.
 */
package com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.view.View
import com.elvalia.homepagelib.template.internal.utils.extensions.drawBitmapWithMatrix
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState
import kotlin.math.hypot
import kotlin.math.max
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

internal class CircleBeforeAfterDrawer : BeforeAfterDrawer {

    private var state: BeforeAfterViewState.ZoomOutWithCircleMaskState? = null
    private var invalidateCallback: (() -> Unit)? = null
    /**
     * True while the grow/shrink loop runs; detach checks it so that a second loop is never
     * started on top of a running one.
     */
    private var revealing: Boolean = false

    private var viewBounds: RectF = RectF()

    private var beforeMatrix: Matrix = Matrix()
    private var beforeBounds: RectF = RectF()
    private val beforePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var afterMatrix: Matrix = Matrix()
    private var afterBounds: RectF = RectF()
    private val afterPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val circleRect = RectF(0.0f, 0.0f, 0.0f, 0.0f)
    private val circlePath = Path()
    private val circleOutUpdateListener = ValueAnimator.AnimatorUpdateListener {
        onCircleOutUpdate(it)
    }
    private val circleInUpdateListener = ValueAnimator.AnimatorUpdateListener {
        onCircleInUpdate(it)
    }

    private val revealMatrix = Matrix()
    private val maxScale = 1.3f

    private var tempMatrix: Matrix = Matrix()

    private lateinit var circleOutAnimator: ValueAnimator
    private lateinit var circleInAnimator: ValueAnimator

    init {
        // Created with an empty 0..0 range; updateLayout replaces it with 0..max(width, height)/2
        // before the first start.
        val circleOutAnimator = ValueAnimator.ofFloat(0.0f, 0.0f)
        circleOutAnimator.duration = 800
        circleOutAnimator.interpolator = FastOutSlowInInterpolator()
        circleOutAnimator.startDelay = 800
        circleOutAnimator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
            }

            // Fires when circleOut finishes or is cancelled; the loop only continues into circleIn
            // while revealing is still true.
            override fun onAnimationEnd(animation: Animator) {
                if (revealing) {
                    circleInAnimator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        this.circleOutAnimator = circleOutAnimator

        val circleInAnimator = ValueAnimator.ofFloat(0.0f, 0.0f)
        circleInAnimator.duration = 800
        // After circleOut ends fully open, this delay holds the circle open for 1200 ms. After
        // circleIn ends closed, circleOut's 800 ms delay holds it closed before it grows again.
        circleInAnimator.startDelay = 1200
        circleInAnimator.interpolator = FastOutSlowInInterpolator()
        circleInAnimator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (revealing) {
                    circleOutAnimator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        this.circleInAnimator = circleInAnimator
    }

    private fun onCircleInUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float

        updateCircleClip(
            radius = animatedValue
        )

        updateRevealMatrix(
            fraction = animatedValue,
            fullScale = max(viewBounds.width(), viewBounds.height()) / 2.0f
        )

        invalidateCallback?.invoke()
    }

    private fun onCircleOutUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float

        updateCircleClip(
            radius = animatedValue
        )

        updateRevealMatrix(
            fraction = animatedValue,
            fullScale = max(viewBounds.width(), viewBounds.height()) / 2.0f
        )

        invalidateCallback?.invoke()
    }

    /**
     * revealing is cleared before detachListeners cancels the animators, so their end listeners
     * see false and do not start each other again.
     */
    override fun reset() {
        revealing = false
        detachListeners()
    }

    override fun attach(
        parent: View,
        viewRect: RectF,
        viewState: BeforeAfterViewState,
        invalidateRequested: () -> Unit
    ) {

        // Any other state type leaves the drawer untouched, with no bounds, callback or animation.
        if (viewState !is BeforeAfterViewState.ZoomOutWithCircleMaskState) {
            return
        }

        this.state = viewState
        this.viewBounds.set(viewRect)
        this.invalidateCallback = invalidateRequested

        // If a loop is already running, detach returns early, so new bounds reach neither the
        // layout nor the animator ranges until after reset.
        detach()
    }

    /**
     * Does nothing until attach has stored a matching state, and does nothing while a loop already
     * runs.
     */
    override fun detach() {
        if (state == null) {
            return
        }

        if (revealing) {
            return
        }

        revealing = true
        // Must run before start, because the animators keep their 0..0 range until updateLayout
        // sets it.
        prepareReveal()

        // Redraws once before the start delay. On the first run circlePath is still empty, so the
        // DIFFERENCE clip keeps the whole canvas and the before image covers the after image.
        invalidateCallback?.invoke()

        // Listeners are added only here, once per loop, because detach returns early while
        // revealing and reset removes them all.
        attachUpdateListeners()

        circleOutAnimator.start()
    }

    /**
     * The order sets the layering: the after image goes underneath, and the before image, clipped
     * outside the circle, goes over it.
     */
    override fun draw(canvas: Canvas) {
        drawAfterImage(canvas)
        drawBeforeImage(canvas)
    }

    private fun attachUpdateListeners() {
        circleInAnimator.addUpdateListener(circleInUpdateListener)
        circleOutAnimator.addUpdateListener(circleOutUpdateListener)
    }

    private fun updateLayout() {

        val inputBitmapWidth = state?.afterImageBitmap?.width?.toFloat() ?: 0.0f
        val inputBitmapHeight = state?.afterImageBitmap?.height?.toFloat() ?: 0.0f

        val viewWidth = viewBounds.width()
        val viewHeight = viewBounds.height()

        // Center-crop: the larger ratio makes the bitmap cover both dimensions. For a 1000x500
        // bitmap in a 400x300 view, the scale is max(0.4, 0.6) = 0.6, giving 600x300. Then dx =
        // -(600 - 400) / 2 = -100 and dy = 0, so the overflow is trimmed evenly from both sides.
        val scaleFactor: Float = max(
            viewWidth / inputBitmapWidth,
            viewHeight / inputBitmapHeight
        )

        val dx = -((inputBitmapWidth * scaleFactor) - viewWidth) / 2.0f
        val dy = -((inputBitmapHeight * scaleFactor) - viewHeight) / 2.0f

        val matrix = Matrix()
        matrix.apply {
            setScale(scaleFactor, scaleFactor)
            postTranslate(dx, dy)
        }

        afterMatrix.set(matrix)

        val afterRect = RectF(0.0f, 0.0f, inputBitmapWidth, inputBitmapHeight)
        afterBounds.set(afterRect)

        //clip animation values
        circleOutAnimator.setFloatValues(
            0.0f,
            max(viewWidth, viewHeight) / 2.0f
        )
        // Both ranges use half the larger view side. updateCircleClip turns radius r into a circle
        // of about r·1.414, so for a 400x300 view the peak of 200 becomes about 283. That is past
        // the 250 half-diagonal, so the after image fills the view.
        circleInAnimator.setFloatValues(
            max(viewWidth, viewHeight) / 2.0f,
            0.0f
        )
    }

    private fun updateRevealMatrix(fraction: Float, fullScale: Float) {
        // Sets a unit scale about the view center, so both images are drawn with their crop
        // matrices unchanged.
        revealMatrix.setScale(1.0f, 1.0f, viewBounds.centerX(), viewBounds.centerY())
    }

    private fun prepareReveal() {
        updateBeforeLayout()
        updateLayout()

        updateRevealMatrix(
            fraction = 0.0f,
            fullScale = max(viewBounds.width(), viewBounds.height()) / 2.0f
        )
    }

    private fun updateBeforeLayout() {
        val inputBitmapWidth = state?.afterImageBitmap?.width?.toFloat() ?: 0.0f
        val inputBitmapHeight = state?.afterImageBitmap?.height?.toFloat() ?: 0.0f

        val viewWidth = viewBounds.width()
        val viewHeight = viewBounds.height()

        val scaleFactor: Float = max(
            viewWidth / inputBitmapWidth,
            viewHeight / inputBitmapHeight
        )

        val dx = -((inputBitmapWidth * scaleFactor) - viewWidth) / 2.0f
        val dy = -((inputBitmapHeight * scaleFactor) - viewHeight) / 2.0f

        val matrix = Matrix()
        matrix.apply {
            setScale(scaleFactor, scaleFactor)
            postTranslate(dx, dy)
        }

        // Uses the same center-crop steps as updateLayout, stored in beforeMatrix and
        // beforeBounds.
        beforeMatrix.set(matrix)

        val beforeRect = RectF(0.0f, 0.0f, inputBitmapWidth, inputBitmapHeight)
        beforeBounds.set(beforeRect)
    }

    private fun updateCircleClip(radius: Float) {
        circleRect.set(
            viewBounds.centerX() - radius,
            viewBounds.centerY() - radius,
            viewBounds.centerX() + radius,
            viewBounds.centerY() + radius
        )

        circlePath.reset()
        // The rectangle is a square of side 2·radius, so hypot(radius, radius) gives radius·√2;
        // for a radius of 100 the circle's radius is about 141.4.
        circlePath.addCircle(
            circleRect.centerX(),
            circleRect.centerY(),
            hypot(circleRect.width() / 2.0f, circleRect.height() / 2).toFloat(),
            Path.Direction.CW
        )
    }

    private fun drawAfterImage(canvas: Canvas) {
        tempMatrix.reset()
        tempMatrix.set(afterMatrix)
        tempMatrix.postConcat(revealMatrix)
        // afterMatrix is applied first and revealMatrix after it in view coordinates. tempMatrix
        // is shared with drawBeforeImage and is overwritten on each use.
        canvas.drawBitmapWithMatrix(state?.afterImageBitmap, tempMatrix, afterPaint)
    }

    private fun drawBeforeImage(canvas: Canvas) {
        val layerCount = canvas.save()
        try {
            // DIFFERENCE keeps only the area outside the circle, so the before image shows there
            // and the after image shows through inside.
            canvas.clipPath(circlePath, Region.Op.DIFFERENCE)

            tempMatrix.reset()
            tempMatrix.set(beforeMatrix)
            tempMatrix.postConcat(revealMatrix)
            canvas.drawBitmapWithMatrix(state?.beforeImageBitmap, tempMatrix, beforePaint)
        } finally {
            // Restoring to the saved count drops the clip even if the draw throws.
            canvas.restoreToCount(layerCount)
        }
    }

    /**
     * Removes every update listener on both animators, then cancels them; the next detach adds
     * this drawer's listeners back.
     */
    private fun detachListeners() {
        circleInAnimator.removeAllUpdateListeners()
        circleOutAnimator.removeAllUpdateListeners()

        circleInAnimator.cancel()
        circleOutAnimator.cancel()
    }
}
