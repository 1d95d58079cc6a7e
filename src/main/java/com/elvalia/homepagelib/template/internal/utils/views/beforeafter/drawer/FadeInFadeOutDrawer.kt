/*
 * Draws a center-cropped background, a "before" image and an "after" image stacked in that order,
 * and loops the after image's alpha between opaque and transparent so the before image shows
 * through. setup keeps a Loaded state, copies the view rect and starts three bitmap loads, and the
 * before and after loads each call start. start runs only once both of those bitmaps exist and it
 * has not already started. Two animators then restart each other from their end callbacks while
 * started is true: fade-out takes alpha from 1 to 0, and fade-in takes it back from 0 to 1. stop
 * clears the flag, cancels both and restores full alpha.
 */
package com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.animation.doOnEnd
import com.elvalia.homepagelib.template.internal.utils.extensions.drawBitmapSafely
import com.elvalia.homepagelib.template.internal.utils.extensions.loadBitmap
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterState
import interpolator.SlideInterpolator
import kotlin.math.max
import kotlin.math.roundToInt

internal class FadeInFadeOutDrawer : BeforeAfterDrawer {
    /**
     * Set only when setup gets a Loaded state; start returns early while it is null.
     */
    private var beforeAfterState: BeforeAfterState.Loaded? = null
    var invalidateCallback: (() -> Unit)? = null
    /**
     * Stops a second start when both bitmap callbacks call start, and tells the end callbacks
     * whether to keep the loop going.
     */
    private var started: Boolean = false

    private var beforeBitmap: Bitmap? = null
    private var afterBitmap: Bitmap? = null
    private var backgroundBitmap: Bitmap? = null
    private var viewRect: RectF = RectF()

    private var backgroundMatrix: Matrix = Matrix()
    private var backgroundBounds: RectF = RectF()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var beforeMatrix: Matrix = Matrix()
    private var beforeBounds: RectF = RectF()
    private val beforePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var afterMatrix: Matrix = Matrix()
    private var afterBounds: RectF = RectF()
    private val afterPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Held as fields so that start can add the same instances again after cancelAnimations removes
     * all listeners.
     */
    private val fadeInListener = ValueAnimator.AnimatorUpdateListener {
        onFadeInUpdate(it)
    }
    private val fadeOutListener = ValueAnimator.AnimatorUpdateListener {
        onFadeOutUpdate(it)
    }

    /**
     * Fade-in leg; the start delay set here is replaced by the state's fadeInDelay in setup.
     */
    private var fadeInValueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = AFTER_FADE_DURATION_MS
        interpolator = SlideInterpolator()
        startDelay = AFTER_FADE_START_DELAY
        doOnEnd {
            if (started) {
                fadeOutValueAnimator.start()
            }
        }
    }

    /**
     * Fade-out leg, which start plays first; its delay comes only from the state's fadeOutDelay.
     */
    private var fadeOutValueAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = AFTER_FADE_DURATION_MS
        interpolator = SlideInterpolator()

        doOnEnd {
            if (started) {
                fadeInValueAnimator.start()
            }
        }
    }

    override fun setup(
        parent: View,
        viewRect: RectF,
        viewState: BeforeAfterState,
        invalidateRequested: () -> Unit
    ) {
        // Any state other than Loaded is ignored, so the drawer stays blank and start does
        // nothing.
        if (viewState is BeforeAfterState.Loaded) {
            beforeAfterState = viewState
            this.viewRect.set(viewRect)
            this.invalidateCallback = invalidateRequested

            fadeInValueAnimator.startDelay = viewState.fadeInDelay
            fadeOutValueAnimator.startDelay = viewState.fadeOutDelay

            parent.loadBitmap(viewState.background) { bitmap ->
                backgroundBitmap = bitmap
                // The background does not gate the animation; it only recomputes its matrix and
                // triggers a redraw once it has loaded.
                updateBackgroundMatrix()
                invalidateRequested()
            }
            // The before and after callbacks both call start, and only the one that finishes
            // second finds both bitmaps and begins the loop.
            parent.loadBitmap(viewState.before) { bitmap ->
                beforeBitmap = bitmap
                start()
            }
            parent.loadBitmap(viewState.after) { bitmap ->
                afterBitmap = bitmap
                start()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        drawBackground(canvas)
        drawBefore(canvas)
        drawAfter(canvas)
    }

    override fun start() {
        if (beforeAfterState == null || started) return
        if (beforeBitmap != null && afterBitmap != null) {
            started = true
            // The background may still be loading here, in which case its matrix is computed from
            // zero sizes and is recomputed when it arrives.
            updateMatrices()
            invalidateCallback?.invoke()
            // Listeners are added on each start; cancelAnimations removes them all, so a stop and
            // start cycle does not stack duplicates.
            addUpdateListeners()
            // Starting with fade-out means the after image appears fully opaque first and then
            // fades to reveal the before image.
            fadeOutValueAnimator.start()
        }
    }

    override fun stop() {
        // The flag is cleared before cancelling because cancel fires the end callbacks, and with
        // started false they do not start the other animator.
        started = false
        cancelAnimations()
    }

    private fun addUpdateListeners() {
        fadeInValueAnimator.addUpdateListener(fadeInListener)
        fadeOutValueAnimator.addUpdateListener(fadeOutListener)
    }

    /**
     * Center-crop fit: the image is scaled to cover the view and then shifted so its middle lines
     * up with the view's middle.
     */
    private fun updateAfterMatrix() {
        val b_w = afterBitmap?.width?.toFloat() ?: 0f
        val b_h = afterBitmap?.height?.toFloat() ?: 0f

        val v_w = viewRect.width()
        val v_h = viewRect.height()

        // The larger ratio covers both axes. For example, a 200x100 bitmap in a 100x100 view gives
        // max(0.5, 1) = 1, so it is scaled to 200x100.
        val scale = max(v_w / b_w, v_h / b_h)

        val scaledWidth = b_w * scale
        val scaledHeight = b_h * scale

        // will try to position to center
        val tPos_x = (scaledWidth - v_w) / 2f
        val tPos_y = (scaledHeight - v_h) / 2f

        val m = Matrix()
        m.setScale(scale, scale)
        // The translation is applied after scaling, so it is in view pixels. In the example, (200
        // - 100) / 2 = 50 is trimmed from each side.
        m.postTranslate(-tPos_x, -tPos_y)

        afterMatrix.set(m)
        afterBounds.set(RectF(0f, 0f, b_w, b_h))
    }

    private fun updateMatrices() {
        updateBackgroundMatrix()
        updateBeforeMatrix()
        updateAfterMatrix()
    }

    private fun updateBeforeMatrix() {
        val b_w = beforeBitmap?.width?.toFloat() ?: 0f
        val b_h = beforeBitmap?.height?.toFloat() ?: 0f

        val v_w = viewRect.width()
        val v_h = viewRect.height()

        val scale = max(v_w / b_w, v_h / b_h)

        val scaledWidth = b_w * scale
        val scaledHeight = b_h * scale

        // will try to position to center
        val tPos_x = (scaledWidth - v_w) / 2f
        val tPos_y = (scaledHeight - v_h) / 2f

        val m = Matrix()
        m.setScale(scale, scale)
        m.postTranslate(-tPos_x, -tPos_y)

        beforeMatrix.set(m)
        beforeBounds.set(RectF(0f, 0f, b_w, b_h))
    }

    /**
     * Also called from the background load callback, so a background that arrives after start is
     * refitted.
     */
    private fun updateBackgroundMatrix() {
        val b_w = backgroundBitmap?.width?.toFloat() ?: 0f
        val b_h = backgroundBitmap?.height?.toFloat() ?: 0f

        val v_w = viewRect.width()
        val v_h = viewRect.height()

        val scale = max(v_w / b_w, v_h / b_h)

        val scaledWidth = b_w * scale
        val scaledHeight = b_h * scale

        // will try to position to center
        val tPos_x = (scaledWidth - v_w) / 2f
        val tPos_y = (scaledHeight - v_h) / 2f

        val m = Matrix()
        m.setScale(scale, scale)
        m.postTranslate(-tPos_x, -tPos_y)

        backgroundMatrix.set(m)
        backgroundBounds.set(RectF(0f, 0f, b_w, b_h))
    }

    private fun drawAfter(canvas: Canvas) {
        // Save and restore leave the canvas state as it was for whatever is drawn after this
        // drawer.
        val saveCount = canvas.save()
        try {
            canvas.drawBitmapSafely(afterBitmap, afterMatrix, afterPaint)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    private fun drawBefore(canvas: Canvas) {
        // The before image is drawn under the after image, so it shows through as the after
        // image's paint alpha drops.
        canvas.drawBitmapSafely(beforeBitmap, beforeMatrix, beforePaint)
    }

    private fun drawBackground(canvas: Canvas) {
        canvas.drawBitmapSafely(backgroundBitmap, backgroundMatrix, backgroundPaint)
    }

    private fun cancelAnimations() {
        // Resetting the alpha leaves a stopped drawer showing the after image fully opaque.
        resetAfterAlpha()
        fadeInValueAnimator.removeAllUpdateListeners()
        fadeOutValueAnimator.removeAllUpdateListeners()
        fadeInValueAnimator.cancel()
        fadeOutValueAnimator.cancel()
    }

    companion object {
        /**
         * Each leg lasts 1200 ms, so one full fade-out and fade-in cycle takes 2400 ms plus any
         * start delays.
         */
        private const val AFTER_FADE_DURATION_MS = 1200L
        private const val AFTER_FADE_START_DELAY = 300L
    }

    private fun onFadeOutUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // The animated fraction is mapped to a paint alpha from 0 to 255; for example, 0.5 gives
        // 127.5, which rounds to 128.
        afterPaint.alpha = (255 * value).roundToInt()
        invalidateCallback?.invoke()
    }

    private fun onFadeInUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        afterPaint.alpha = (255 * value).roundToInt()
        invalidateCallback?.invoke()
    }

    private fun resetAfterAlpha() {
        afterPaint.alpha = 255
    }
}
