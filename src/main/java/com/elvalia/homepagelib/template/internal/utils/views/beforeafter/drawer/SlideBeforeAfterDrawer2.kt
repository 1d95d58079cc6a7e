/*
 * Animates a before/after comparison by sliding a vertical edge across the view. The before image
 * is drawn in full, and the after image is drawn over it, clipped to the strip from x = 0 to the
 * animated edge, with a white divider bar centered on that edge. Both images also zoom about the
 * view center as the edge moves. Two ValueAnimators chain through their end listeners while
 * isLooping is true: one moves the edge right across the full width and the other moves it back to
 * 0. attach computes the crop layouts, clip rectangle and animator ranges before detach starts the
 * loop, and reset stops it.
 */
package com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.elvalia.homepagelib.template.internal.utils.extensions.drawBitmapWithMatrix
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState
import kotlin.math.max
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

internal class SlideBeforeAfterDrawer2 : BeforeAfterDrawer {

    private var state: BeforeAfterViewState.ZoomAndSlideWithDividerState? = null
    private var invalidateCallback: (() -> Unit)? = null
    private var viewBounds: RectF = RectF()

    private var beforeMatrix: Matrix = Matrix()
    private var beforeBounds: RectF = RectF()
    private val beforePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var afterMatrix: Matrix = Matrix()
    private var afterBounds: RectF = RectF()
    private val afterPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Its left stays at 0 and its top and bottom stay at the view's; only right moves, set by the
     * animator updates.
     */
    private val clipRect = RectF()

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val dividerRect = RectF()

    private val scaleMatrix = Matrix()
    private var tempMatrix: Matrix = Matrix()

    private lateinit var slideToRightValueAnimator: ValueAnimator
    private lateinit var slideToLeftValueAnimator: ValueAnimator
    /**
     * While true, each end listener starts the opposite animator, so the edge keeps sweeping back
     * and forth.
     */
    private var isLooping = false

    init {
        val slideAnimator = ValueAnimator.ofFloat(0.0f, 0.0f)
        slideAnimator.duration = 1200
        slideAnimator.interpolator = FastOutSlowInInterpolator()
        // Only the rightward slide has a start delay, so the edge rests 500 ms at the left before
        // each pass and turns back at once at the right.
        slideAnimator.startDelay = 500
        slideAnimator.addUpdateListener {
            onSlideToRightUpdate(it)
        }
        slideAnimator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                if (isLooping) slideToLeftValueAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        slideToRightValueAnimator = slideAnimator

        val slideAnimator2 = ValueAnimator.ofFloat(0.0f, 0.0f)
        slideAnimator2.duration = 1200
        slideAnimator2.interpolator = FastOutSlowInInterpolator()
        slideAnimator2.addUpdateListener {
            onSlideToLeftUpdate(it)
        }
        slideAnimator2.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isLooping) slideToRightValueAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })

        slideToLeftValueAnimator = slideAnimator2
    }

    private fun onSlideToRightUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float

        //update clip bounds
        clipRect.right = animatedValue
        // Must follow the clipRect change, since the divider is centered on clipRect.right.
        updateDividerRect()
        applyScale(
            fraction = animatedValue,
            fullWidth = viewBounds.width(),
        )

        invalidateCallback?.invoke()
    }

    /**
     * Same steps as the rightward update; the width..0 range shrinks the after strip back to the
     * left edge and the zoom back to 1.
     */
    private fun onSlideToLeftUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float

        //update clip bounds
        clipRect.right = animatedValue
        updateDividerRect()
        applyScale(
            fraction = animatedValue,
            fullWidth = viewBounds.width(),
        )

        invalidateCallback?.invoke()
    }

    override fun reset() {
        // Cancelling still triggers each animator's end listener, so the loop flag is cleared
        // first to keep the listeners from starting the opposite animator.
        isLooping = false
        slideToRightValueAnimator.cancel()
        slideToLeftValueAnimator.cancel()
    }

    override fun attach(
        parent: View,
        viewRect: RectF,
        viewState: BeforeAfterViewState,
        invalidateRequested: () -> Unit
    ) {

        if (viewState !is BeforeAfterViewState.ZoomAndSlideWithDividerState) {
            return
        }

        this.state = viewState
        this.viewBounds.set(viewRect)
        this.invalidateCallback = invalidateRequested

        // initLayout runs on every matching attach, even while a loop runs; detach then returns
        // early and does not restart the animators.
        initLayout()
        detach()
    }

    override fun detach() {
        // isStarted is also true during the 500 ms start delay, so a pending slide counts as
        // running.
        if (slideToRightValueAnimator.isStarted || slideToLeftValueAnimator.isStarted) {
            return
        }

        isLooping = true
        slideToRightValueAnimator.start()
    }

    /**
     * The order sets the layering: the before image at the bottom, the after strip over it, and
     * the divider on top.
     */
    override fun draw(canvas: Canvas) {
        drawBeforeImage(canvas)
        drawAfterImage(canvas)
        drawDivider(canvas)
    }

    private fun updateAfterLayout() {

        val inputBitmapWidth = state?.afterImageBitmap?.width?.toFloat() ?: 0.0f
        val inputBitmapHeight = state?.afterImageBitmap?.height?.toFloat() ?: 0.0f

        val viewWidth = viewBounds.width()
        val viewHeight = viewBounds.height()

        // Center-crop: for a 500x1000 bitmap in a 300x400 view, the scale is max(0.6, 0.4) = 0.6,
        // giving 300x600. Then dy = -(600 - 400) / 2 = -100, which trims equally from top and
        // bottom.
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

        // Starts with zero width, so the after image stays hidden until the first rightward
        // update.
        clipRect.set(
            RectF(
                0.0f,
                viewBounds.top,
                0.0f,
                viewBounds.bottom
            )
        )

        slideToRightValueAnimator.setFloatValues(
            0.0f,
            viewWidth
        )

        slideToLeftValueAnimator.setFloatValues(
            viewWidth,
            0.0f
        )
    }

    private fun applyScale(fraction: Float, fullWidth: Float) {
        // fraction is the edge position in pixels, so the zoom rises linearly from 1.0 at x = 0 to
        // 1.2 at x = fullWidth; at 200 px of a 400 px width it is 1 + 0.2·200/400 = 1.1.
        val scaleFactor = 1.0f + (0.2f * fraction / fullWidth)
        scaleMatrix.setScale(scaleFactor, scaleFactor, viewBounds.centerX(), viewBounds.centerY())
    }

    private fun initLayout() {
        updateBeforeLayout()
        updateAfterLayout()

        // Runs after updateAfterLayout, because the divider takes its top, bottom and center from
        // clipRect.
        updateDividerRect()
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

        beforeMatrix.set(matrix)

        val beforeRect = RectF(0.0f, 0.0f, inputBitmapWidth, inputBitmapHeight)
        beforeBounds.set(beforeRect)
    }

    private fun updateDividerRect() {
        state?.also { sliderState ->
            val half = sliderState.dividerWidthInPixel
            val centerX = clipRect.right
            // The width value is applied on each side of the edge, so the bar is twice as wide:
            // with 4 px and the edge at 100, it spans 96 to 104. Without a state, dividerRect
            // keeps its previous value.
            dividerRect.set(
                centerX - half,
                clipRect.top,
                centerX + half,
                clipRect.bottom
            )
        }
    }

    private fun drawAfterImage(canvas: Canvas) {
        val layerCount = canvas.save()
        try {
            // The clip is applied to the canvas, so the strip stays fixed in view pixels while the
            // image under it zooms.
            canvas.clipRect(clipRect)
            tempMatrix.reset()
            tempMatrix.set(afterMatrix)
            // scaleMatrix comes after afterMatrix, so the zoom is about the view center in view
            // coordinates, the same zoom as the before image, which keeps the two aligned at the
            // edge.
            tempMatrix.postConcat(scaleMatrix)

            canvas.drawBitmapWithMatrix(state?.afterImageBitmap, tempMatrix, afterPaint)
        } finally {
            // Restoring to the saved count drops the clip even if the draw throws, so drawDivider
            // is drawn unclipped.
            canvas.restoreToCount(layerCount)
        }
    }

    private fun drawBeforeImage(canvas: Canvas) {
        tempMatrix.reset()
        tempMatrix.set(beforeMatrix)
        tempMatrix.postConcat(scaleMatrix)

        canvas.drawBitmapWithMatrix(state?.beforeImageBitmap, tempMatrix, beforePaint)
    }

    private fun drawDivider(canvas: Canvas) {
        canvas.drawRect(dividerRect, dividerPaint)
    }
}
