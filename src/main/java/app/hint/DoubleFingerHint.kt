/*
 * Draws two finger bitmaps over a dimmed rectangle and moves them diagonally apart and back
 * together to suggest a two-finger gesture. setBounds must run before the first draw, because it
 * sets viewRect and scale and places both fingers with zero offset. startAnimation starts
 * moveAnimator, and its start fades both paints in through alphaAnimator. Each movement frame
 * rebuilds both matrices from the animated offset and calls updateNeedListener so the owner
 * redraws. stopAnimation cancels the movement, and that cancel fades the paints back out.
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

class DoubleFingerHint(
    private val context: Context,
    private val updateNeedListener: () -> Unit
) : FingerHint() {

    private val rightFingerBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_finger_right)

    private val leftFingerBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_finger_left)

    private val leftMatrix = Matrix()
    private val rightMatrix = Matrix()
    private val viewRect = RectF()
    /**
     * setBounds sets this to a fifth of the factor that fits the left bitmap inside the view. A
     * 1000x500 view with a 100x100 bitmap gives min(10, 5) = 5, so scale is 1.
     */
    private var scale: Float = 1f

    private val bluePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_blue)
        isAntiAlias = true
        // Both paints start fully transparent, so nothing shows until alphaAnimator fades them in.
        alpha = 0
    }

    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.colorBlackTransparent)
        alpha = 0
    }

    /**
     * Created with no values; the listeners below call setIntValues to pick the direction before
     * each start. The shadow gets a quarter of the finger alpha, so 255 becomes 63.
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
     * REVERSE makes the offset run 0 to 100 and back, each leg lasting 700 ms, for up to 300
     * repeats.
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

            // Fades in from transparent to opaque when the movement begins.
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

            // Fades out from opaque when stopAnimation cancels the movement.
            override fun onAnimationCancel(animation: Animator?) {
                alphaAnimator.setIntValues(255, 0)
                alphaAnimator.start()
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    override fun draw(canvas: Canvas) {
        // The shadow is drawn first so the fingers paint on top of it.
        canvas.drawRect(viewRect, shadowPaint)
        canvas.drawBitmap(leftFingerBitmap, leftMatrix, bluePaint)
        canvas.drawBitmap(rightFingerBitmap, rightMatrix, bluePaint)
    }

    override fun setBounds(viewRectF: RectF) {
        viewRect.set(viewRectF)

        // Only the left bitmap's size is used, so it also decides the scale of the right finger.
        val minScale = min(viewRectF.width() / leftFingerBitmap.width, viewRectF.height() / leftFingerBitmap.height)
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
     * setScale resets the matrix, so the translations do not add up across frames. With delta 100,
     * the left finger shifts 100 px left and 100 px down, and the right finger shifts 100 px right
     * and 100 px up.
     */
    private fun updateMatrix(delta: Float) {
        leftMatrix.setScale(scale, scale)

        leftMatrix.postTranslate(
            viewRect.centerX() - leftFingerBitmap.width / 2f - delta,
            viewRect.centerY() + delta
        )

        rightMatrix.setScale(scale, scale)
        rightMatrix.postTranslate(
            viewRect.centerX() + delta,
            viewRect.centerY() - rightFingerBitmap.height / 2f - delta
        )
    }
}
