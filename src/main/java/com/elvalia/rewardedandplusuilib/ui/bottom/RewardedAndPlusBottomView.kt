/*
 * A bottom bar that starts invisible and pushed below its own slot, then slides up when show() is
 * called. Clicks on the rewarded and pro holders are reported to AnalyticsTracker with the bound
 * state's event source, and then the matching callback runs. The height from onSizeChanged and
 * bottomExtraMargin set where the slide starts and ends, so the slide only lands correctly after
 * the first layout.
 */
package com.elvalia.rewardedandplusuilib.ui.bottom

import ab.ViewBindingFactory
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewState
import wl.LayoutIds
import yl.RewardedAndPlusBottomBinding
import zl.AnalyticsTracker

class RewardedAndPlusBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**################### View ########################*/

    private val binding: RewardedAndPlusBottomBinding =
        ViewBindingFactory.inflateBinding(this, LayoutIds.view_rewarded_and_plus_bottom)

    /**################### Rewarded ########################*/

    var onRewardedHolderClicked: (() -> Unit)? = null

    /**################### Pro ########################*/

    var onProHolderClicked: (() -> Unit)? = null

    /**################### Size ########################*/

    private var height: Float = 0f

    /**
     * Extra lift past the resting position: animateIn ends at minus this value, so 16 gives a
     * final translationY of -16.
     */
    internal var bottomExtraMargin: Int = 0

    /**################### Animation ########################*/

    private val animator = ValueAnimator.ofFloat().apply {
        duration = 300L
    }

    /**################### Init ########################*/

    init {
        hide()

        binding.rewardedHolder.setOnClickListener {
            AnalyticsTracker.trackClick("reward", binding.getViewState()?.eventSource())
            onRewardedHolderClicked?.invoke()
        }

        binding.proHolder.setOnClickListener {
            AnalyticsTracker.trackClick("pro", binding.getViewState()?.eventSource())
            onProHolderClicked?.invoke()
        }
    }

    /**################### Visibility ########################*/

    fun show() {
        visibility = VISIBLE
        animateIn()
    }

    fun animateIn() {
        // The slide runs from the full height, which is out of sight, to -bottomExtraMargin. For
        // example, a height of 120 and a margin of 16 move translationY from 120 to -16 over 300
        // ms. Before the first layout, height is still 0.
        animator.setFloatValues(height, -bottomExtraMargin.toFloat())
        // Each call adds another listener; cancelAnimation removes all of them.
        animator.addUpdateListener {
            translationY = it.animatedValue as Float
        }
        animator.start()
    }

    fun cancelAnimation() {
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
    }

    override fun onDetachedFromWindow() {
        // Stops and clears the animator before detach so that it no longer moves this view.
        cancelAnimation()
        super.onDetachedFromWindow()
    }

    /**################### Size ########################*/

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h.toFloat()
        // Shifts the view down by its own height so it stays out of sight until animateIn runs.
        translationY = height
    }

    /**################### Configuration ########################*/

    fun setViewState(rewardedAndPlusViewState: RewardedAndPlusViewState) {
        binding.setViewState(rewardedAndPlusViewState)
        // Applies the binding right away so the views hold the new state before the shouldShow
        // check.
        binding.executePendingBindings()

        if (!rewardedAndPlusViewState.shouldShow(context)) {
            hide()
            cancelAnimation()
            translationY = -height
        }
    }

    fun hide() {
        visibility = INVISIBLE
    }
}
