/*
 * Draws an animated two-finger spread hint over a darkened rect. The two finger bitmaps move apart
 * diagonally and back, fading in when started and fading out when stopped. onBoundsChanged has to
 * run before drawing looks right, because it sets the rect, the scale and the first matrices.
 * start runs the translate animator, whose start listener fades in, and stop cancels it, whose
 * cancel listener fades out. Every frame updates paints or matrices and calls updateNeedListener
 * so the host redraws.
 */
package app.tutorial

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.elvalia.imageposterlib.PosterColorResources
import com.elvalia.imageposterlib.PosterDrawableResources

internal class FingerTutorial(
    private val context: Context,
    private val updateNeedListener: () -> Unit
) : TutorialBase() {

    /**
     * Both bitmaps are decoded once, at full size, when the object is built; drawing scales them
     * through the matrices.
     */
    private val rightFingerBitmap: Bitmap = BitmapFactory.decodeResource(context.resources, PosterDrawableResources.ic_finger_right)
    private val leftFingerBitmap: Bitmap = BitmapFactory.decodeResource(context.resources, PosterDrawableResources.ic_finger_left)

    private val leftMatrix: Matrix = Matrix()
    private val rightMatrix: Matrix = Matrix()

    private val viewRect = RectF()
    private var scale = 1f

    /**
     * Alpha starts at 0, so nothing shows until the fade-in animator raises it.
     */
    private val bluePaint: Paint =
        Paint()
            .apply {
                color = ContextCompat.getColor(context, PosterColorResources.color_blue)
                isAntiAlias = true
                alpha = 0
            }

    private val shadowPaint: Paint =
        Paint()
            .apply {
                isAntiAlias = true
                color = ContextCompat.getColor(context, PosterColorResources.colorBlackTransparent)
                alpha = 0
            }

    /**
     * Created with no values; each listener below sets the range right before starting it, so the
     * same animator serves both fade in and fade out.
     */
    private val alphaAnimator: ValueAnimator =
        ValueAnimator.ofInt()
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300
                addUpdateListener { animator -> updateAlpha(animator) }
            }

    /**
     * progress runs 0 to 100 view pixels, and REVERSE makes alternate passes run back to 0.
     * repeatCount 300 gives 301 passes of 700 ms, about 211 s.
     */
    private val translateAnimator: ValueAnimator =
        ValueAnimator.ofFloat(0f, 100f)
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 700
                repeatCount = 300
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener { animator -> updateTranslation(animator) }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {
                        alphaAnimator.setIntValues(0, 255)
                        alphaAnimator.start()
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {}
                    // Fading out only on cancel means stop shows a fade, while reaching the
                    // natural end leaves the fingers at full alpha.
                    override fun onAnimationCancel(animation: Animator?) {
                        alphaAnimator.setIntValues(255, 0)
                        alphaAnimator.start()
                    }
                    override fun onAnimationStart(animation: Animator?) {}
                })
            }

    private fun updateAlpha(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as Int
        bluePaint.alpha = alpha
        // Integer division caps the shadow at 255 / 4 = 63, so the darkening stays a quarter of
        // the fingers' opacity.
        shadowPaint.alpha = alpha.div(4)
        updateNeedListener.invoke()
    }

    private fun updateTranslation(valueAnimator: ValueAnimator) {
        updateMatrices(valueAnimator.animatedValue as Float)
        updateNeedListener.invoke()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(viewRect, shadowPaint)
        canvas.drawBitmap(leftFingerBitmap, leftMatrix, bluePaint)
        canvas.drawBitmap(rightFingerBitmap, rightMatrix, bluePaint)
    }

    override fun onBoundsChanged(viewRectF: RectF) {
        viewRect.set(viewRectF)
        // Fits the finger to a fifth of the tighter axis, using the left bitmap for both fingers.
        // For a 1000x2000 view and a 200x200 bitmap, min(5, 10) / 5 = 1.
        scale = minOf((viewRectF.width() / leftFingerBitmap.width), (viewRectF.height() / leftFingerBitmap.height)) / 5f
        // Resetting to progress 0 positions the fingers even when bounds change before start.
        updateMatrices(0f)
    }

    override fun start() {
        translateAnimator.start()
    }

    override fun stop() {
        translateAnimator.cancel()
    }

    private fun updateMatrices(progress: Float) {
        // Offsets use the unscaled bitmap size. With center (500, 1000), width 200 and progress 0,
        // the left finger sits at (400, 1000) and moves down-left as progress grows, while the
        // right one moves up-right.
        val leftFingerPosX = viewRect.centerX() - (leftFingerBitmap.width / 2f) - progress
        val leftFingerPosY = viewRect.centerY() + progress

        // setScale replaces the whole matrix, so translations from earlier frames do not pile up.
        // postTranslate applies after scaling, which keeps positions in view pixels.
        leftMatrix.setScale(scale, scale)
        leftMatrix.postTranslate(leftFingerPosX, leftFingerPosY)

        val rightFingerPosX = viewRect.centerX() + progress
        val rightFingerPosY = viewRect.centerY() - (rightFingerBitmap.height / 2f) - progress

        rightMatrix.setScale(scale, scale)
        rightMatrix.postTranslate(rightFingerPosX, rightFingerPosY)
    }
}
