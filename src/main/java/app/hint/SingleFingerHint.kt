/*
 * Draws one finger bitmap over a dimmed rectangle and slides it back and forth horizontally to
 * suggest a one-finger drag. Call setBounds before drawing, because it sets viewRect and scale and
 * places the finger at the view's centre. startAnimation starts moveAnimator, whose start fades
 * the paints in. Each frame moves the matrix and calls updateNeedListener to ask for a redraw.
 * stopAnimation cancels the movement, which fades the paints out again.
 */
package app.hint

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
import com.elvalia.segmentationuilib.R
import kotlin.math.min

class SingleFingerHint(
    private val context: Context,
    private val updateNeedListener: () -> Unit
) : FingerHint() {

    /**
     * The same right-finger drawable the two-finger hint uses for its right finger.
     */
    private val fingerBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_finger_right)

    private val matrix = Matrix()
    private var viewRect = RectF()
    /**
     * setBounds sets this to a fifth of the fit-to-view factor. A 600x900 view with a 200x100
     * bitmap gives min(3, 9) = 3, so scale is 0.6.
     */
    private var scale: Float = 1f

    private val bluePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_blue)
        isAntiAlias = true
        alpha = 0
    }

    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.colorBlackTransparent)
        alpha = 0
    }

    /**
     * Has no values until a listener sets the direction. The shadow follows at a quarter strength,
     * so finger alpha 200 gives shadow alpha 50.
     */
    private val alphaAnimator = ValueAnimator.ofInt().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300L
        addUpdateListener {
            val alpha = it.animatedValue as Int
            bluePaint.alpha = alpha
            shadowPaint.alpha = alpha / 4

            updateNeedListener()
        }
    }

    /**
     * The offset runs 0 to 100 and back because of REVERSE, 700 ms per leg, for up to 300 repeats.
     */
    private val moveAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 700L
        repeatCount = 300
        repeatMode = ValueAnimator.REVERSE

        addUpdateListener {
            val value = it.animatedValue as Float
            updateMatrix(value)
            updateNeedListener()
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            // Fades in as soon as the movement starts.
            override fun onAnimationStart(animation: Animator?) {
                alphaAnimator.setIntValues(0, 255)
                alphaAnimator.start()
            }
        })

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            // Fades out when the movement is cancelled.
            override fun onAnimationCancel(animation: Animator?) {
                alphaAnimator.setIntValues(255, 0)
                alphaAnimator.start()
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(viewRect, shadowPaint)
        canvas.drawBitmap(fingerBitmap, matrix, bluePaint)
    }

    override fun setBounds(viewRectF: RectF) {
        viewRect.set(viewRectF)

        // The smaller ratio keeps the scaled bitmap within both view dimensions before it is
        // divided by five.
        val minScale = min(viewRectF.width() / fingerBitmap.width, viewRectF.height() / fingerBitmap.height)
        scale = minScale / 5f

        updateMatrix(0f)
    }

    override fun startAnimation() {
        moveAnimator.start()
    }

    override fun stopAnimation() {
        moveAnimator.cancel()
    }

    /**
     * setScale resets the matrix before translating, so the finger's top-left corner sits at the
     * view centre shifted right by delta, up to 100 px.
     */
    private fun updateMatrix(delta: Float) {
        matrix.setScale(scale, scale)
        matrix.postTranslate(viewRect.centerX() + delta, viewRect.centerY())
    }
}
