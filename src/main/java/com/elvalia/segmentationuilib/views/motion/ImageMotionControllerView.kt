/*
 * Forwards each move of the two seek bars to its listener as the raw progress, and forwards the
 * cancel and apply icons to their callbacks; the getters read the bars' current progress. The
 * panel keeps its own slide state and offset. onSizeChanged learns the height and parks a slid-out
 * panel one height down. slideIn and slideOut animate translationY from where it is to 0 or to the
 * height, fading alpha along with it.
 */
package com.elvalia.segmentationuilib.views.motion

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.segmentation.databinding.SeekBarApplyLayoutBinding
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.ViewSlideState
import seekbar.NoOpSeekBarListener

/**
 * The motion panel: the density and the opacity of the motion trail, with cancel and apply; it
 * slides in and out below the picture like the other panels.
 */
class ImageMotionControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var densityProgressListener: ((Int) -> Unit)? = null
    var alphaProgressListener: ((Int) -> Unit)? = null
    var onCancelClicked: (() -> Unit)? = null
    var onApplyClicked: (() -> Unit)? = null

    private val binding = DataBindingUtil.inflate<SeekBarApplyLayoutBinding>(
        LayoutInflater.from(context),
        R.layout.layout_motion,
        this,
        true
    )

    /**
     * Starts slid out, so the first onSizeChanged parks the panel below its place.
     */
    private var slideState = ViewSlideState.SLIDED_OUT
    private var viewHeight = 0f
    /**
     * The last translationY set here, so a slide started mid-animation runs from where the panel
     * actually is.
     */
    private var currentTranslation = 0f

    /**
     * One animator serves both directions; each slide resets its values and restarts it.
     */
    private val animator = ValueAnimator.ofFloat().apply {
        duration = 200
        addUpdateListener {
            currentTranslation = it.animatedValue as Float
            translationY = currentTranslation
            // Alpha is 1 at rest and 0 one full height down. For example, height 300 and
            // translation 150 give alpha 0.5.
            alpha = 1f - currentTranslation / viewHeight
        }
    }

    init {
        binding.valueSeekBar.setOnSeekBarChangeListener(object : NoOpSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so progress set from code also reaches the listener.
                densityProgressListener?.invoke(progress)
            }
        })
        binding.secondSeekBar.setOnSeekBarChangeListener(object : NoOpSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                alphaProgressListener?.invoke(progress)
            }
        })
        binding.cancelIcon.setOnClickListener { onCancelClicked?.invoke() }
        binding.applyIcon.setOnClickListener { onApplyClicked?.invoke() }
    }

    // Other JVM names than the properties' setters.
    @JvmName("listenDensityProgress")
    fun setDensityProgressListener(listener: ((Int) -> Unit)?) {
        densityProgressListener = listener
    }

    @JvmName("listenAlphaProgress")
    fun setAlphaProgressListener(listener: ((Int) -> Unit)?) {
        alphaProgressListener = listener
    }

    fun getCurrentMotionDensity(): Int = binding.valueSeekBar.progress

    fun getCurrentMotionAlpha(): Int = binding.secondSeekBar.progress

    /**
     * Only records the state and does not animate or move the panel. The next onSizeChanged places
     * the panel by it.
     */
    fun setSlideState(slideIn: Boolean) {
        slideState = if (slideIn) ViewSlideState.SLIDED_IN else ViewSlideState.SLIDED_OUT
    }

    fun slideIn() {
        // Before the first layout the height is 0 and there is nothing to animate, so the call is
        // ignored and the state stays as it was.
        if (viewHeight == 0f || slideState != ViewSlideState.SLIDED_OUT) {
            return
        }
        slideState = ViewSlideState.SLIDED_IN
        animator.setFloatValues(currentTranslation, 0f)
        animator.start()
    }

    fun slideOut() {
        if (viewHeight == 0f || slideState != ViewSlideState.SLIDED_IN) {
            return
        }
        slideState = ViewSlideState.SLIDED_OUT
        animator.setFloatValues(currentTranslation, viewHeight)
        animator.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h.toFloat()
        // Only a slid-out panel is moved; a slid-in one keeps its current translation.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            translationY = viewHeight
            currentTranslation = viewHeight
        }
    }
}
