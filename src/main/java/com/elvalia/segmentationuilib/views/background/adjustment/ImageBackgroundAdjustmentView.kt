/*
 * Slide-in panel with three sliders and a check button. Each slider change goes to an optional
 * listener: blur and shadow alpha as raw progress, saturation as an inverted fraction. The button
 * click goes to onCheckClickedListener. Sliding animates translationY between 0 and the view
 * height with a 200 ms ValueAnimator, fading alpha as it moves. onSizeChanged must run before
 * slideIn or slideOut can act, since both return early while the height is still 0.
 */
package com.elvalia.segmentationuilib.views.background.adjustment

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.ViewSlideState
import app.segmentation.databinding.BlurEditLayoutBinding
import seekbar.NoOpSeekBarListener as SimpleSeekBarChangeListener

class ImageBackgroundAdjustmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: BlurEditLayoutBinding
    var blurProgressListener: ((Int) -> Unit)? = null
    var backgroundSaturationProgressListener: ((Float) -> Unit)? = null
    var shadowAlphaProgressListener: ((Int) -> Unit)? = null
    var onCheckClickedListener: (() -> Unit)? = null

    private val animator: ValueAnimator
    /**
     * Starts slid out; onSizeChanged then parks the view one full height below its top.
     */
    private var slideState = ViewSlideState.SLIDED_OUT
    private var viewHeight = 0f
    /**
     * Last translation set by the animator, so a new slide starts from wherever a running one left
     * off.
     */
    private var currentTranslation = 0f

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_adjustment_background,
            this,
            true
        )

        animator = ValueAnimator.ofFloat().apply {
            duration = 200
            addUpdateListener {
                updateAnimation(it)
            }
        }

        binding.thirdSeekBar.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                blurProgressListener?.invoke(progress)
            }
        })

        binding.firstSeekBar.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // A full bar maps to 0, an empty bar to 1.
                backgroundSaturationProgressListener?.invoke(
                    (binding.firstSeekBar.max - progress).toFloat() / binding.firstSeekBar.max
                )
            }
        })

        binding.secondSeekBar.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                shadowAlphaProgressListener?.invoke(progress)
            }
        })

        binding.imageView.setOnClickListener {
            onCheckClicked(it)
        }
    }

    private fun onCheckClicked(view: View) {
        onCheckClickedListener?.invoke()
    }

    private fun updateAnimation(animation: ValueAnimator) {
        currentTranslation = animation.animatedValue as Float
        translationY = animation.animatedValue as Float
        // Alpha falls linearly with distance: with height 400 and translation 100, alpha is 1 -
        // 100/400 = 0.75, and fully out gives 0.
        alpha = 1 - (animation.animatedValue as Float / viewHeight)
    }

    /**
     * Puts the blur bar and the saturation bar at 0, which getCurrentSaturation reads as 1; the
     * shadow bar keeps its value.
     */
    fun resetProgress() {
        binding.thirdSeekBar.progress = 0
        binding.firstSeekBar.progress = 0
    }

    /**
     * Records the state without animating or moving the view.
     */
    fun setSlideState(slideIn: Boolean) {
        slideState = if (slideIn) ViewSlideState.SLIDED_IN else ViewSlideState.SLIDED_OUT
    }

    fun slideIn() {
        // A height of 0 means no layout yet, and updateAnimation would divide by it.
        if (viewHeight == 0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            isClickable = true

            animator.setFloatValues(currentTranslation, 0f)
            animator.start()
        }
    }

    fun slideOut() {
        if (viewHeight == 0f) {
            return
        }
        // Acts only when slid in, so repeated calls do not restart the animation.
        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = true
            animator.setFloatValues(currentTranslation, viewHeight)
            animator.start()
        }
    }

    /**
     * The saturation the slider gives (1 with the slider at its start, 0 at its end).
     */
    fun getCurrentSaturation(): Float =
        (binding.firstSeekBar.max - binding.firstSeekBar.progress).toFloat() / binding.firstSeekBar.max

    /**
     * Inverse of getCurrentSaturation: with max 100, a fraction of 0.3 gives progress 70, which
     * reads back as 0.3; toInt truncates toward zero.
     */
    fun setSaturationProgress(fraction: Float) {
        binding.firstSeekBar.progress = (binding.firstSeekBar.max * (1 - fraction)).toInt()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h.toFloat()
        // A slid-out view follows its new height so it stays fully hidden below its top.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = viewHeight
            currentTranslation = viewHeight
        }
    }
}
