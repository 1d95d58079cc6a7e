/*
 * A sliding panel with two seek bars and a check image that reports hue, saturation and
 * confirmation through optional callbacks. A single ValueAnimator drives the sliding: it moves
 * translationY between 0 (shown) and the view height (hidden) and fades alpha in step.
 * translationOffset remembers the last animated position, so a reversal starts from where the
 * panel is. onSizeChanged must run before slideIn or slideOut can do anything, since both return
 * early while the height is still 0.
 */
package com.elvalia.segmentationuilib.views.spiral.adjustment

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.segmentation.databinding.ColorEditLayoutBinding as LayoutAdjustmentSpiralBinding
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.ViewSlideState
import seekbar.NoOpSeekBarListener as SimpleSeekBarChangeListener

internal class ImageSpiralAdjustmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Gets the first seek bar's raw progress on every change, whether from the user or from
     * resetProgress.
     */
    var hueProgressListener: ((progress: Int) -> Unit)? = null
    var spiralSaturationProgressListener: ((progress: Float) -> Unit)? = null
    var onCheckClickedListener: (() -> Unit)? = null

    private var viewHeight = 0f
    private var translationOffset = 0f

    private val binding = DataBindingUtil.inflate<LayoutAdjustmentSpiralBinding>(
        LayoutInflater.from(context),
        R.layout.layout_adjustment_spiral,
        this,
        true
    )

    private var slideState = ViewSlideState.SLIDED_OUT
    private val slideAnimator = ValueAnimator.ofFloat().apply {
        duration = 200L
        addUpdateListener(::applyAnimationValue)
    }


    init {
        binding.firstSeekBar.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                hueProgressListener?.invoke(progress)
            }
        })

        binding.secondSeekBar.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {

                // Inverts the second bar: with max 100, progress 25 gives (100 - 25) / 100 = 0.75,
                // so progress 0 means full saturation.
                val distance = binding.secondSeekBar.max - progress
                spiralSaturationProgressListener?.invoke(distance / binding.secondSeekBar.max.toFloat())
            }
        })

        binding.imageView.setOnClickListener {
            onCheckClickedListener?.invoke()
        }
    }

    /**
     * The saturation the slider gives (1 with the slider at its start, 0 at its end).
     */
    fun getCurrentSaturation(): Float =
        (binding.secondSeekBar.max - binding.secondSeekBar.progress) / binding.secondSeekBar.max.toFloat()

    fun resetProgress() {
        binding.firstSeekBar.progress = 0
        binding.secondSeekBar.progress = 0
    }

    /**
     * Only records the state and does not move the view. If it is called before layout,
     * onSizeChanged then places the panel to match.
     */
    fun setSlideState(slideState: Boolean) {
        this.slideState =
            if (slideState) ViewSlideState.SLIDED_IN else ViewSlideState.SLIDED_OUT
    }

    fun slideIn() {

        if (viewHeight == 0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_OUT) {
            slideState = ViewSlideState.SLIDED_IN
            isClickable = true
            // Starting from translationOffset rather than from viewHeight lets a slide-in that
            // interrupts a slide-out begin at the panel's current position without a jump.
            slideAnimator.setFloatValues(translationOffset, 0f)
            slideAnimator.start()
        }
    }

    fun slideOut() {

        if (viewHeight == 0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_IN) {
            slideState = ViewSlideState.SLIDED_OUT
            isClickable = true
            slideAnimator.setFloatValues(translationOffset, viewHeight)
            slideAnimator.start()
        }
    }

    private fun applyAnimationValue(animation: ValueAnimator) {
        translationOffset = animation.animatedValue as Float
        translationY = animation.animatedValue as Float
        // Alpha falls linearly with the offset: with viewHeight 400 and offset 100 it is 0.75, and
        // it reaches 0 once the panel is fully hidden.
        alpha = 1f - (animation.animatedValue as Float / viewHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h.toFloat()
        // A hidden panel is parked exactly one height below its place, so the next slideIn
        // animates the full distance.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = viewHeight
            translationOffset = viewHeight
        }
    }
}
