/*
 * Draws a two-finger gesture hint: a dimmed rectangle over the laid-out area, with left and right
 * finger bitmaps that slide apart diagonally and back. layout fixes the area and bitmap scale, and
 * it must run before drawing because updateMatrix reads the bounds and scale it sets. start runs a
 * looping offset animator whose start fades the paints in and whose cancel, from stop, fades them
 * out. Every frame of either animator calls updateNeedListener after it changes the matrices or
 * the alpha.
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

class DoubleFingerHint(val context: Context, private val updateNeedListener: () -> Unit) :
    HintAnimation() {

    private val rightBitmap = BitmapFactory.decodeResource(
        context.resources,
        DrawableIds.ic_finger_right
    )
    private val leftBitmap = BitmapFactory.decodeResource(
        context.resources,
        DrawableIds.ic_finger_left
    )

    private val leftMatrix = Matrix()
    private val rightMatrix = Matrix()
    private val bounds = RectF()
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
     * The shadow gets a quarter of the fade alpha, so full 255 gives 63. The loop listeners set
     * the start and end values before each start.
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
     * The offset runs from 0 to 100 px and back, 700 ms per pass. With 300 reversing repeats there
     * are 301 passes, about 211 s.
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
        canvas.drawBitmap(leftBitmap, leftMatrix, fillPaint)
        canvas.drawBitmap(rightBitmap, rightMatrix, fillPaint)
    }

    override fun layout(viewRectF: RectF) {
        bounds.set(viewRectF)
        // For example, a 1000 by 2000 area with a 100 by 100 bitmap gives min(10, 20) / 5 = 2.
        scale =
            (minOf(viewRectF.width() / leftBitmap.width, viewRectF.height() / leftBitmap.height)) / 5f
        updateMatrix(0f)
    }

    /**
     * setScale clears any earlier translation on each call. The left finger moves left and down by
     * offset, and the right one moves right and up. With centre (500, 1000), a 100 px wide left
     * bitmap and offset 100, the left corner lands at (350, 1100).
     */
    private fun updateMatrix(offset: Float) {
        leftMatrix.setScale(scale, scale)
        leftMatrix.postTranslate(bounds.centerX() - leftBitmap.width / 2f - offset, bounds.centerY() + offset)

        rightMatrix.setScale(scale, scale)
        rightMatrix.postTranslate(bounds.centerX() + offset, bounds.centerY() - rightBitmap.height / 2f - offset)
    }

    override fun start() {
        loopAnimator.start()
    }

    override fun stop() {
        loopAnimator.cancel()
    }
}
