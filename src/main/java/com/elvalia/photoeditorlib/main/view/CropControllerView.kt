/*
 * A bottom panel that forwards taps on its four action rows to one callback as CropDetailAction
 * values, and slides itself vertically in and out of view. Vertical sliding uses translationY: 0
 * shows the panel and its own height pushes it fully below its resting place. The panel starts
 * slid out, and onSizeChanged supplies the height that every slide needs. toggleSlide and slideOut
 * animate from the current offset to the target offset and do nothing until a nonzero height is
 * known. Clickability follows the slide state.
 */
package com.elvalia.photoeditorlib.main.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TransformActionsBinding
import com.elvalia.photoeditorlib.R
import com.elvalia.photoeditorlib.main.action.CropDetailAction

class CropControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle
) {

    /**
     * Inflates the layout and attaches it to this view; it must come before init, which wires up
     * the rows it holds.
     */
    private val binding = DataBindingUtil.inflate<TransformActionsBinding>(
        LayoutInflater.from(context), R.layout.view_crop_controller, this, true
    )

    /**
     * When this is null, taps on the rows are dropped.
     */
    var onCropControllerChildClicked: ((CropDetailAction) -> Unit)? = null

    /**
     * Starts out of view, so the first toggleSlide slides the panel in.
     */
    private var slideState = ViewSlideState.SLIDED_OUT

    private var slideHeight = 0f
    /**
     * Records the last offset set by the animator or by onSizeChanged. An animation that reverses
     * mid-flight starts from here rather than jumping, e.g. with height 300, a slide-in stopped at
     * 120 slides out from 120 to 300.
     */
    private var currentTranslationY = 0f

    /**
     * One animator serves both directions; each slide resets its values and restarts it.
     */
    private val slideAnimator = ValueAnimator.ofFloat().apply {
        duration = 200L
        addUpdateListener { valueAnimator ->
            currentTranslationY = valueAnimator.animatedValue as Float
            translationY = valueAnimator.animatedValue as Float
        }
    }

    private fun onCropButtonClick(view: View) {
        onCropControllerChildClicked?.invoke(CropDetailAction.CROP)
    }

    private fun onTransformButtonClick(view: View) {
        onCropControllerChildClicked?.invoke(CropDetailAction.TRANSFORM)
    }

    private fun onRotateButtonClick(view: View) {
        onCropControllerChildClicked?.invoke(CropDetailAction.ROTATE)
    }

    private fun onFlipButtonClick(view: View) {
        onCropControllerChildClicked?.invoke(CropDetailAction.FLIP)
    }

    init {
        binding.layoutActionCrop.setOnClickListener(::onCropButtonClick)
        binding.layoutActionTransform.setOnClickListener(::onTransformButtonClick)
        binding.layoutActionRotate.setOnClickListener(::onRotateButtonClick)
        binding.layoutActionFlip.setOnClickListener(::onFlipButtonClick)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The panel's own height is the slide distance; with h = 160 it hides at translationY 160.
        slideHeight = h.toFloat()

        // While the panel is slid in it stays at 0; a new height only matters for the next slide
        // out.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            currentTranslationY = slideHeight
            translationY = slideHeight
        }
    }

    fun isSlidedIn(): Boolean {
        return slideState == ViewSlideState.SLIDED_IN
    }

    fun slideOut() {

        // Before the first layout the height is 0; the call returns without changing state, so it
        // is dropped rather than queued.
        if (slideHeight == 0f) {
            //wait for height information
            return
        }

        // Unlike toggleSlide, calling this on a panel that is already out does nothing.
        if (slideState == ViewSlideState.SLIDED_IN) {

            slideState = ViewSlideState.SLIDED_OUT
            // The panel stays clickable only while it is slid in, so the container consumes
            // touches only when shown.
            isClickable = false

            //slide down
            slideAnimator.setFloatValues(currentTranslationY, slideHeight)
            slideAnimator.start()
        }
    }

    fun toggleSlide() {

        if (slideHeight == 0f) {
            //wait for height information
            return
        }

        if (slideState == ViewSlideState.SLIDED_OUT) {

            slideState = ViewSlideState.SLIDED_IN
            isClickable = true

            //slide up
            slideAnimator.setFloatValues(currentTranslationY, 0f)
            slideAnimator.start()
        } else {

            slideState = ViewSlideState.SLIDED_OUT
            isClickable = false

            //slide down
            slideAnimator.setFloatValues(currentTranslationY, slideHeight)
            slideAnimator.start()
        }
    }
}
