/*
 * A blur control panel that inflates a seek bar layout and forwards only user-made progress
 * changes to an optional listener. It shows and hides itself with two animators, one fading alpha
 * and one sliding translationY. State enums make each show or hide call a no-op when the view is
 * already in that state. Each animation starts from the last tracked value, so a reversal
 * continues from where it is. Slides need the height that onSizeChanged records.
 */
package com.elvalia.segmentationuilib.views.blur

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import com.elvalia.imagedriplib.ViewFadeState
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.ViewSlideState
import seekbar.NoOpSeekBarListener as SimpleSeekBarChangeListener

internal class ImageBlurControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val seekBarBlur: SeekBar =
        LayoutInflater.from(context).inflate(R.layout.layout_blur, this, true).requireViewById(R.id.seekBarBlur)

    fun getCurrentBlurLevel(): Int = seekBarBlur.progress

    /**
         * Notifies via listener when the slide bar has changed.
         */
    private var blurProgressListener: ((blurLevel: Int) -> Unit)? = null

    fun setBlurProgressListener(listener: ((blurLevel: Int) -> Unit)?) {
        blurProgressListener = listener
    }

    /**
         * Used for showing-hiding control view.
         */
    private val fadeAnimator = ValueAnimator.ofFloat().apply {
        addUpdateListener {
            fadeAlpha = animatedValue as Float
            this@ImageBlurControllerView.alpha = fadeAlpha
        }
    }

    private var fadeState = ViewFadeState.FADED_IN
    private var fadeAlpha = 1.0F

    /**
         * Used to sliding-in and sliding-out control view.
         */
    private val slideAnimator = ValueAnimator.ofFloat().apply {
        duration = 200L
        addUpdateListener {
            slideTranslationY = animatedValue as Float
            this@ImageBlurControllerView.translationY = slideTranslationY
            // Alpha falls as the view slides down: with viewHeight 400 and value 100 it is 0.75,
            // and at full slide-out it reaches 0.
            alpha = 1.0f - (animatedValue as Float / viewHeight)
        }
    }

    /**
         * Used for control sliding-in and sliding-out.
         */
    private var slideState = ViewSlideState.SLIDED_OUT
    private var slideTranslationY = 0.0f
    private var viewHeight = 0.0f

    init {
        seekBarBlur.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Programmatic changes, such as the one in resetBlurLevel, have fromUser false
                    // and are not forwarded.
                    blurProgressListener?.invoke(progress)
                }
            }
        })
    }

    fun fadeIn() {
        if (fadeState == ViewFadeState.FADED_OUT) {
            fadeState = ViewFadeState.FADED_IN
            isClickable = true
            // Fading in after a half-done fade-out at 0.4 animates from 0.4 to 1.
            fadeAnimator.setFloatValues(fadeAlpha, 1.0f)
            fadeAnimator.start()
        }
    }

    fun fadeOut() {
        if (fadeState == ViewFadeState.FADED_IN) {
            fadeState = ViewFadeState.FADED_OUT
            isClickable = false
            fadeAnimator.setFloatValues(fadeAlpha, 0.0f)
            fadeAnimator.start()
        }
    }

    fun reset() = resetBlurLevel()

    fun resetBlurLevel() {
        seekBarBlur.progress = 0
        // Setting progress in code is not forwarded by the seek bar listener, so the listener is
        // told about 0 here.
        blurProgressListener?.invoke(0)
    }

    /**
     * Only records the state without moving the view; onSizeChanged then decides whether the view
     * is placed off-screen.
     */
    fun setSlideIn(isIn: Boolean) {
        slideState = if (isIn) ViewSlideState.SLIDED_IN else ViewSlideState.SLIDED_OUT
    }

    fun slideIn() {
        // Before the first layout there is no height to slide by, and the alpha formula would
        // divide by zero.
        if (viewHeight == 0.0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            isClickable = true
            slideAnimator.setFloatValues(slideTranslationY, 0.0f)
            slideAnimator.start()
        }
    }

    fun slideOut() {
        if (viewHeight == 0.0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = true
            slideAnimator.setFloatValues(slideTranslationY, viewHeight)
            slideAnimator.start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h.toFloat()

        // A slid-in view keeps its current offset; a slid-out one is moved one height down without
        // animation.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = viewHeight
            slideTranslationY = viewHeight
        }
    }
}
