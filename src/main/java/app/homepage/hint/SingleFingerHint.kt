/*
 * Draws a one-finger hint: a dimmed rectangle over the laid-out area, with one finger bitmap that
 * slides down from the centre and back up. layout sets the area and scale that updateMatrix uses,
 * so it must run before drawing. start loops the offset animator and fades the paint in when the
 * loop starts, and stop cancels the loop, which fades the paint out. Each animator frame calls
 * updateNeedListener after it changes the matrix or the alpha.
 */
package app.homepage.hint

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
import com.elvalia.imagedriplib.ColorRes
import com.elvalia.imagedriplib.DrawableIds

class SingleFingerHint(val context: Context, private val updateNeedListener: () -> Unit) :
    HintAnimation() {

    private val fingerBitmap = BitmapFactory.decodeResource(
        context.resources,
        DrawableIds.ic_finger_right
    )

    private val matrix = Matrix()
    private var bounds = RectF()
    private var scale = 1f

    private val fillPaint = Paint().apply {
        color = ContextCompat.getColor(context, ColorRes.color_blue)
        isAntiAlias = true
        alpha = 0
    }

    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, ColorRes.colorBlackTransparent)
        alpha = 0
    }

    /**
     * One alpha drives both paints, with the shadow at a quarter (255 gives 63). The loop
     * listeners set the range before each start.
     */
    private val fadeAnimator = ValueAnimator.ofInt().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        addUpdateListener {
            val alpha = it.animatedValue as Int
            fillPaint.alpha = alpha
            shadowPaint.alpha = alpha / 4
            updateNeedListener()
        }
    }

    /**
     * The offset goes from 0 to 100 px and back, 700 ms per pass, with 301 passes in all from 300
     * reversing repeats.
     */
    private val loopAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 700
        repeatCount = 300
        repeatMode = ValueAnimator.REVERSE
        addUpdateListener {
            updateMatrix(it.animatedValue as Float)
            updateNeedListener()
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                fadeAnimator.setIntValues(0, 255)
                fadeAnimator.start()
            }
        })

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                fadeAnimator.setIntValues(255, 0)
                fadeAnimator.start()
            }

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, shadowPaint)
        canvas.drawBitmap(fingerBitmap, matrix, fillPaint)
    }

    override fun layout(viewRectF: RectF) {
        bounds.set(viewRectF)
        // For example, a 1000 by 2000 area with a 100 by 100 bitmap gives min(10, 20) / 5 = 2.
        scale =
            (minOf(viewRectF.width() / fingerBitmap.width, viewRectF.height() / fingerBitmap.height)) / 5f
        updateMatrix(0f)
    }

    /**
     * setScale resets the matrix. The finger's top-left corner then goes to the area centre
     * shifted down by offset, so centre (500, 1000) and offset 100 give (500, 1100).
     */
    private fun updateMatrix(offset: Float) {
        matrix.setScale(scale, scale)
        matrix.postTranslate(bounds.centerX(), bounds.centerY() + offset)
    }

    override fun start() {
        loopAnimator.start()
    }

    override fun stop() {
        loopAnimator.cancel()
    }
}
