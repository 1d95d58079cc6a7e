/*
 * Draws an animated one-finger swipe hint: a dimmed overlay over the given bounds and one finger
 * bitmap that slides right by up to 100 pixels and back. Call setBounds before start so the scale
 * and matrix fit the view. moveAnimator sets the position, alphaAnimator fades the hint in on
 * start and out on stop, and each frame calls updateNeedListener so the host can redraw through
 * draw.
 */
package ui.hint

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat

import com.elvalia.portraitlib.DrawableIds
import com.elvalia.portraitlib.PortraitLibColors

import kotlin.math.min

class SingleFingerHint(private val context: Context, private val updateNeedListener: () -> Unit) :
    FingerHintAnimation() {

    private val fingerBitmap = BitmapFactory.decodeResource(context.resources, DrawableIds.ic_finger_right)
    private val matrix: Matrix = Matrix()
    private var bounds: RectF = RectF()
    private var scale = 1f

    /**
     * Both paints start fully transparent, so nothing shows until the fade-in runs.
     */
    private val fingerPaint = Paint().apply {
        color = ContextCompat.getColor(context, PortraitLibColors.color_blue)
        isAntiAlias = true
        alpha = 0
    }

    private val overlayPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, PortraitLibColors.colorBlackTransparent)
        alpha = 0
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, overlayPaint)
        canvas.drawBitmap(fingerBitmap, matrix, fingerPaint)
    }

    override fun setBounds(viewRectF: RectF) {
        bounds.set(viewRectF)
        val scaleX = viewRectF.width() / fingerBitmap.width
        val scaleY = viewRectF.height() / fingerBitmap.height
        // Fits the finger to a fifth of the limiting axis. A 800x1200 view with a 40x60 bitmap
        // gives min(20, 20) / 5 = 4.
        scale = min(scaleX, scaleY) / 5f

        // Sets the resting position so draw works before any animation frame.
        updateMatrix(0f)
    }

    private val alphaAnimator = ValueAnimator.ofInt().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        addUpdateListener {
            val alpha = it.animatedValue as Int
            fingerPaint.alpha = alpha
            // The overlay peaks at 63 (255 / 4 in integer math), dimming the view without hiding
            // it.
            overlayPaint.alpha = alpha / 4
            updateNeedListener()
        }
    }

    // Swipes the finger back and forth; fades the hint in on start and out on cancel
    private val moveAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 700
        // Runs 301 passes of 700 ms each, reversing each time, so the finger sweeps 0 to 100 and
        // back.
        repeatCount = 300
        repeatMode = ValueAnimator.REVERSE
        addUpdateListener {
            val translateX = it.animatedValue as Float
            updateMatrix(translateX)
            updateNeedListener()
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            // stop cancels the move, which fades the hint out from fully opaque.
            override fun onAnimationCancel(animation: Animator) {
                alphaAnimator.setIntValues(255, 0)
                alphaAnimator.start()
            }

            override fun onAnimationStart(animation: Animator) {
                alphaAnimator.setIntValues(0, 255)
                alphaAnimator.start()
            }
        })
    }

    override fun start() {
        moveAnimator.start()
    }

    override fun stop() {
        moveAnimator.cancel()
    }

    private fun updateMatrix(translateX: Float) {
        matrix.setScale(scale, scale)
        // After scaling, the finger's top-left corner sits at the bounds center, shifted right by
        // translateX. Only x changes.
        matrix.postTranslate(bounds.centerX() + translateX, bounds.centerY())
    }
}
