/*
 * Animates a white divider that sweeps from the left edge to the middle of the view and back,
 * revealing the after image to its left over the before image. attach stores the
 * SlideHalfAndBackWithDividerState and calls detach, which computes center-crop matrices, sets
 * both animators' ranges to half the view width and starts the rightward slide. Each animator
 * starts the other from its end listener while running is true. Both update listeners move
 * slideBounds.right, reposition the divider rectangle and request a redraw. draw paints the before
 * image, then the after image clipped to slideBounds, then the divider.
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
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState.SlideHalfAndBackWithDividerState
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.max

internal class SlideBeforeAfterDrawer : BeforeAfterDrawer {

    //attach
    private var running: Boolean = false
    private var invalidateCallback: (() -> Unit)? = null

    /**
     * Holds both bitmaps and the divider width; while it is null no bitmap is drawn and
     * updateWipeRect leaves wipeRect unchanged.
     */
    private var state: SlideHalfAndBackWithDividerState? = null
    private var viewRect: RectF = RectF()

    //matrices
    private var bottomMatrix: Matrix = Matrix()
    private var middleMatrix: Matrix = Matrix()

    //bounds
    private var bottomBounds: RectF = RectF()
    private var middleBounds: RectF = RectF()
    /**
     * Clip area for the after image: left stays 0, top and bottom follow viewRect, and right is
     * the animated edge.
     */
    private val slideBounds: RectF = RectF()

    //paints
    private val bottomPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val middlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Fill for the divider; wipeRect gives its position.
     */
    private val wipePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    //wipe
    private val wipeRect = RectF()

    //update listeners
    private val slideRightUpdateListener =
        ValueAnimator.AnimatorUpdateListener { onSlideRightUpdate(it) }

    private val slideLeftUpdateListener =
        ValueAnimator.AnimatorUpdateListener { onSlideLeftUpdate(it) }

    //animators
    private var slideToRightValueAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 0F).apply {
        // Starts with a range of 0 to 0; updateMiddleMatrixAndAnimators sets the real range before
        // the first start. Each slide to the right waits 1200 ms, while the slide back has no
        // delay.
        duration = 1200
        interpolator = FastOutSlowInInterpolator()
        startDelay = 1200

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            // This end listener checks running, so cancelling one animator after reset does not
            // start the other.
            override fun onAnimationEnd(animation: Animator) {
                if (running) slideToLeftValueAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    private var slideToLeftValueAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 0F).apply {
        duration = 1200
        interpolator = FastOutSlowInInterpolator()

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (running) slideToRightValueAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * running goes false before the cancels so the end listeners do not chain again.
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
        // Other state types are ignored and leave the previous state in place.
        if (viewState !is SlideHalfAndBackWithDividerState) return

        this.state = viewState
        this.viewRect.set(viewRect)

        this.invalidateCallback = invalidateRequested

        // The layout is computed here, so a new viewRect or state is applied even when detach
        // returns early because the loop is already running.
        updateLayout()
        detach()
    }

    /**
     * Starts the loop only when it is not already running; no state or bitmap check is made here.
     */
    override fun detach() {
        if (running) return

        running = true

        // Recomputed so the animator ranges match the current viewRect before the start.
        updateLayout()
        invalidateCallback?.invoke()

        addUpdateListeners()
        slideToRightValueAnimator.start()
    }

    override fun draw(canvas: Canvas) {
        drawBottom(canvas)
        drawMiddle(canvas)
        drawWipe(canvas)
    }

    /**
     * Example: at an animatedValue of 250 the after image shows over x 0 to 250 and the divider is
     * centered on x 250.
     */
    private fun onSlideRightUpdate(animator: ValueAnimator) {
        val slideValue = animator.animatedValue as Float
        slideBounds.right = slideValue
        updateWipeRect()
        invalidateCallback?.invoke()
    }

    private fun onSlideLeftUpdate(animator: ValueAnimator) {
        val slideValue = animator.animatedValue as Float
        slideBounds.right = slideValue
        updateWipeRect()
        invalidateCallback?.invoke()
    }

    /**
     * Same listener instances each time; stopAnimations removes them, so a detach after reset does
     * not stack duplicates.
     */
    private fun addUpdateListeners() {
        slideToRightValueAnimator.addUpdateListener(slideRightUpdateListener)
        slideToLeftValueAnimator.addUpdateListener(slideLeftUpdateListener)
    }

    /**
     * Center-crop on afterImageBitmap: scale is the larger of the width and height ratios so the
     * image fills the view, then the overflow is split evenly. Example: view 800x400 and bitmap
     * 1000x1000 give scale max(0.8, 0.4) = 0.8, a size of 800x800, dx 0 and dy -200.
     */
    private fun updateMiddleMatrixAndAnimators() {
        val bitmapWidth = if (state?.afterImageBitmap != null) {
            state?.afterImageBitmap?.width?.toFloat() ?: 0F
        } else {
            0F
        }

        val bitmapHeight = if (state?.afterImageBitmap != null) {
            state?.afterImageBitmap?.height?.toFloat() ?: 0F
        } else {
            0F
        }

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

        //animate to half
        slideBounds.set(RectF(0F, viewRect.top, 0F, viewRect.bottom))

        //animate only half of the view
        val halfWidth = viewRect.width() / 2

        // Example: an 800 px wide view gives 0 to 400 for the slide right and 400 to 0 for the
        // slide back; slideBounds was just reset to zero width, so the after image starts hidden.
        slideToRightValueAnimator.setFloatValues(0F, halfWidth)
        slideToLeftValueAnimator.setFloatValues(halfWidth, 0F)
    }

    private fun updateLayout() {
        updateBottomMatrix()
        updateMiddleMatrixAndAnimators()
        updateWipeRect()
    }

    /**
     * Takes its size from afterImageBitmap, the same source updateMiddleMatrixAndAnimators uses,
     * so the before image is drawn with the same transform as the after image.
     */
    private fun updateBottomMatrix() {
        val bitmapWidth = if (state?.afterImageBitmap != null) {
            state?.afterImageBitmap?.width?.toFloat() ?: 0F
        } else {
            0F
        }

        val bitmapHeight = if (state?.afterImageBitmap != null) {
            state?.afterImageBitmap?.height?.toFloat() ?: 0F
        } else {
            0F
        }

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

    /**
     * The divider spans dividerWidthInPixel on each side of the slide edge. Example: an edge at
     * 400 and a width of 4 give a rect from 396 to 404, twice the configured width.
     */
    private fun updateWipeRect() {
        state?.let {
            val paddingInPixel = it.dividerWidthInPixel
            val wipePosition = slideBounds.right
            wipeRect.set(
                wipePosition - paddingInPixel,
                slideBounds.top,
                wipePosition + paddingInPixel,
                slideBounds.bottom
            )
        }
    }

    /**
     * The save and the restoreToCount in finally keep the clip from reaching drawWipe and later
     * draws, even if the bitmap draw throws.
     */
    private fun drawMiddle(canvas: Canvas) {
        val checkpoint = canvas.save()

        try {

            //clip the middle bitmap
            canvas.clipRect(slideBounds)

            canvas.drawBitmapWithMatrix(state?.afterImageBitmap, middleMatrix, middlePaint)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    private fun drawBottom(canvas: Canvas) {
        canvas.drawBitmapWithMatrix(state?.beforeImageBitmap, bottomMatrix, bottomPaint)
    }

    /**
     * Drawn last so the divider covers the seam between the two images.
     */
    private fun drawWipe(canvas: Canvas) {
        canvas.drawRect(wipeRect, wipePaint)
    }

    private fun stopAnimations() {
        // Listeners are removed first so cancel triggers no redraw. The end listeners see that
        // running is false and start nothing.
        slideToRightValueAnimator.removeAllUpdateListeners()
        slideToLeftValueAnimator.removeAllUpdateListeners()

        slideToRightValueAnimator.cancel()
        slideToLeftValueAnimator.cancel()
    }
}
