/*
 * Draws an animated two-finger gesture hint: a dimmed overlay over the given bounds and two finger
 * bitmaps that slide apart diagonally and back. Call setBounds before start so the scale and
 * matrices fit the view. moveAnimator drives the finger positions, alphaAnimator fades the hint in
 * on start and out on stop, and every frame calls updateNeedListener so the host can redraw
 * through draw.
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

class DoubleFingerHint(private val context: Context, private val updateNeedListener: () -> Unit) :
    FingerHintAnimation() {

    private val fingerRightBitmap =
        BitmapFactory.decodeResource(context.resources, DrawableIds.ic_finger_right)
    private val fingerLeftBitmap = BitmapFactory.decodeResource(context.resources, DrawableIds.ic_finger_left)
    private val leftMatrix: Matrix = Matrix()
    private val rightMatrix: Matrix = Matrix()
    private val bounds: RectF = RectF()
    /**
     * The scale factor for both finger bitmaps stays 1 until setBounds computes it.
     */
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
        canvas.drawBitmap(fingerLeftBitmap, leftMatrix, fingerPaint)
        canvas.drawBitmap(fingerRightBitmap, rightMatrix, fingerPaint)
    }

    override fun setBounds(viewRectF: RectF) {
        bounds.set(viewRectF)
        val scaleX = viewRectF.width() / fingerLeftBitmap.width
        val scaleY = viewRectF.height() / fingerLeftBitmap.height
        // Sizes the fingers from the left bitmap to a fifth of the limiting axis. A 1000x500 view
        // with a 100x100 bitmap gives min(10, 5) / 5 = 1.
        scale = min(scaleX, scaleY) / 5f

        // Places the fingers at their resting position so draw is correct before any animation
        // frame.
        updateMatrices(0f)
    }

    private val alphaAnimator = ValueAnimator.ofInt().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        addUpdateListener {
            val alpha = it.animatedValue as Int
            fingerPaint.alpha = alpha
            // The overlay reaches at most 63 (255 / 4 in integer math), so the background is
            // dimmed rather than hidden.
            overlayPaint.alpha = alpha / 4
            updateNeedListener()
        }
    }

    // Moves both fingers apart and back; fades the hint in on start and out on cancel
    private val moveAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 700
        // Runs 301 passes of 700 ms each, reversing each time, so the offset goes 0 to 100 and
        // back.
        repeatCount = 300
        repeatMode = ValueAnimator.REVERSE
        addUpdateListener {
            val translateX = it.animatedValue as Float
            updateMatrices(translateX)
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

    private fun updateMatrices(translateX: Float) {
        // postTranslate applies after scaling, so the offsets are in view pixels. At offset t the
        // left finger moves t left and t down, and the right finger moves t right and t up, which
        // spreads them along a diagonal.
        leftMatrix.setScale(scale, scale)
        leftMatrix.postTranslate(
            bounds.centerX() - fingerLeftBitmap.width / 2f - translateX,
            bounds.centerY() + translateX
        )
        rightMatrix.setScale(scale, scale)
        rightMatrix.postTranslate(
            bounds.centerX() + translateX,
            bounds.centerY() - fingerRightBitmap.height / 2f - translateX
        )
    }
}
