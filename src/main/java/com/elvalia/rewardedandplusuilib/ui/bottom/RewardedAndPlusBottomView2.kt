/*
 * Shows a bottom bar with two tappable holders whose taps go to optional callbacks. The bar starts
 * invisible and, once sized, is pushed down by its own height. showView makes it visible and
 * animates translationY up to the negative extra margin. setViewState binds the state and, if the
 * ad is not eligible, hides the bar and stops the animation.
 */
package com.elvalia.rewardedandplusuilib.ui.bottom

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.image2.inflateBindingAttached
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewState
import rewardedbinding.RewardedAndPlusBottomBinding as ViewRewardedAndPlusBottom2Binding
import rewardedres.RewardedLayoutIds

class RewardedAndPlusBottomView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * How far, in pixels, the bar rises above its slot when the show animation ends; 24 ends at
     * translationY -24. Set it before showView.
     */
    internal var bottomExtraMargin: Int = 0

    private val binding: ViewRewardedAndPlusBottom2Binding =
        inflateBindingAttached<ViewRewardedAndPlusBottom2Binding>(
                RewardedLayoutIds.view_rewarded_and_plus_bottom_2, true
            )

    var onRewardedHolderClicked: (() -> Unit)? = null
    var onProHolderClicked: (() -> Unit)? = null

    /**
     * The start and end values are set on each run in startAnimation.
     */
    private val translationAnimator = ValueAnimator.ofFloat().apply {
        duration = 300L
    }

    /**
     * Stays 0 until the first onSizeChanged, so a show before layout would animate from 0.
     */
    private var viewHeight = 0f

    init {
        hideView()
        binding.rapbv2Rewarded.setOnClickListener(::onRewardedClick)
        binding.rapbv2Pro.setOnClickListener(::onProClick)
    }

    private fun onRewardedClick(view: View) {
        onRewardedHolderClicked?.invoke()
    }

    private fun onProClick(view: View) {
        onProHolderClicked?.invoke()
    }

    private fun updateTranslation(animator: ValueAnimator) {
        translationY = animator.animatedValue as Float
    }

    fun hideView() {
        visibility = INVISIBLE
    }

    fun showView() {
        visibility = VISIBLE
        startAnimation()
    }

    // Slides the view up from below its bottom edge to sit above the extra margin.
    fun startAnimation() {
        translationAnimator.setFloatValues(viewHeight, -bottomExtraMargin.toFloat())
        // This listener is removed only by cancelAnimation.
        translationAnimator.addUpdateListener(::updateTranslation)
        translationAnimator.start()
    }

    fun cancelAnimation() {
        translationAnimator.removeAllUpdateListeners()
        translationAnimator.removeAllListeners()
        translationAnimator.cancel()
    }

    override fun onDetachedFromWindow() {
        // Stops the animator so it no longer moves a detached view.
        cancelAnimation()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h.toFloat()
        // Parks the bar its full height below its slot; h=120 gives 120, where the show animation
        // starts.
        translationY = viewHeight
    }

    fun setViewState(rewardedAndPlusViewState: RewardedAndPlusViewState) {
        binding.rewardedAndPlusState = rewardedAndPlusViewState
        // Applies the state now, not on the next frame.
        binding.executePendingBindings()

        if (rewardedAndPlusViewState.isAdEligible(context).not()) {
            hideView()
            cancelAnimation()
            // Moves the bar up by its height, for example -120 when h=120.
            translationY = -viewHeight
        }
    }
}
