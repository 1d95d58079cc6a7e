/*
 * A bottom panel that forwards taps on its motion, glitch and mirror rows to one callback as
 * EffectDetailAction values. It slides vertically between translationY 0, where it is shown, and
 * its own height, where it is hidden. It starts hidden; onSizeChanged supplies the height, and
 * toggleSlide and slideOut do nothing until that height is nonzero. One 200 ms animator drives
 * both directions from the last recorded offset.
 */
package com.elvalia.photoeditorlib.main.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.EffectActionsBinding
import com.elvalia.photoeditorlib.R
import com.elvalia.photoeditorlib.main.action.EffectDetailAction

class EffectControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle
) {

    /**
     * When this is null, taps on the rows are ignored.
     */
    var onEffectControllerChildClicked: ((EffectDetailAction) -> Unit)? = null

    private var slideState = ViewSlideState.SLIDED_OUT

    private var slideHeight = 0f
    /**
     * Holds the live offset so a slide that is interrupted continues from where the view is; e.g.
     * a slide-in stopped at 80 of a 240 height slides out from 80 to 240.
     */
    private var currentTranslationY = 0f

    /**
     * Declared before init, which reads its row views, so it is initialized first.
     */
    private val binding = DataBindingUtil.inflate<EffectActionsBinding>(
        LayoutInflater.from(context), R.layout.view_effect_controller, this, true
    )

    private val slideAnimator = ValueAnimator.ofFloat().apply {
        duration = 200L
        // The field and the view's offset are updated together so the next slide starts from the
        // visible position.
        addUpdateListener { valueAnimator ->
            currentTranslationY = valueAnimator.animatedValue as Float
            translationY = valueAnimator.animatedValue as Float
        }
    }

    private fun onMotionButtonClick(view: View) {
        onEffectControllerChildClicked?.invoke(EffectDetailAction.MOTION)
    }

    private fun onGlitchButtonClick(view: View) {
        onEffectControllerChildClicked?.invoke(EffectDetailAction.GLITCH)
    }

    private fun onMirrorButtonClick(view: View) {
        onEffectControllerChildClicked?.invoke(EffectDetailAction.MIRROR)
    }

    init {
        binding.layoutActionMotion.setOnClickListener(::onMotionButtonClick)
        binding.layoutActionGlitch.setOnClickListener(::onGlitchButtonClick)
        binding.layoutActionMirror.setOnClickListener(::onMirrorButtonClick)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // When h is 200, the hidden position is translationY 200, just below the panel's resting
        // place.
        slideHeight = h.toFloat()

        // A slid-in panel keeps offset 0 when resized.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            currentTranslationY = slideHeight
            translationY = slideHeight
        }
    }

    fun isSlidedIn(): Boolean {
        return slideState == ViewSlideState.SLIDED_IN
    }

    fun slideOut() {

        // A call made before layout is discarded and the state is left unchanged.
        if (slideHeight == 0f) {
            //wait for height information
            return
        }

        if (slideState == ViewSlideState.SLIDED_IN) {

            slideState = ViewSlideState.SLIDED_OUT
            // The container accepts clicks only while shown.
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

        // Slides in when out; otherwise slides out, whether or not an earlier animation has
        // finished.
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
