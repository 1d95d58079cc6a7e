/*
 * A FrameLayout that inflates the rewarded-and-plus layout into itself and passes that layout's
 * two holder clicks to public callbacks. It starts hidden. Callers use show and hide to switch it.
 * setViewState passes a state to the inner layout and hides the view when that state allows no ad.
 */
package com.elvalia.rewardedandplusuilib.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import rewardedres.RewardedLayoutIds
import com.elvalia.rewardedandplusuilib.R.styleable as StyleableIds
import rewardedbinding.RewardedAndPlusBinding as ViewRewardedAndPlusBinding
import app.image2.inflateBindingAttached

class RewardedAndPlusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //region Public Fields
    var onRewardedHolderClicked: (() -> Unit)? = null
    var onProHolderClicked: (() -> Unit)? = null
    //endregion

    //region Private Fields
    private val binding = inflateBindingAttached<ViewRewardedAndPlusBinding>(
        RewardedLayoutIds.view_rewarded_and_plus, true
    )
    //endregion

    //region Init
    init {
        var bottomExtraMarginInPixel = 0
        val resources = context.obtainStyledAttributes(
            attrs,
            StyleableIds.RewardedAndPlusView
        )
        try {
            // If the bottom_extra_margin attribute is missing or can't be read, the margin stays 0
            // and the exception is ignored.
            bottomExtraMarginInPixel =
                resources.getDimensionPixelSize(
                    StyleableIds.RewardedAndPlusView_bottom_extra_margin,
                    0
                )
        } catch (e: Exception) {

        } finally {
            // Recycling hands the TypedArray back for reuse, so it must not be read after this
            // line.
            resources.recycle()
        }

        binding.rewardedAndPlusLayout.bottomExtraMargin = bottomExtraMarginInPixel

        hide()

        // The inner layout reads the public fields only when a click happens, so callbacks
        // assigned after construction still work.
        binding.rewardedAndPlusLayout.onProHolderClicked = {
            onProHolderClicked?.invoke()
        }

        binding.rewardedAndPlusLayout.onRewardedHolderClicked = {
            onRewardedHolderClicked?.invoke()
        }
    }
    //endregion

    //region Public Methods
    fun hide() {
        binding.rewardedAndPlusLayout.hideView()
        visibility = INVISIBLE
    }

    fun show() {
        visibility = VISIBLE
        binding.rewardedAndPlusLayout.showView()
    }

    fun setViewState(rewardedAndPlusViewState: RewardedAndPlusViewState) {
        binding.rewardedAndPlusLayout.setViewState(rewardedAndPlusViewState)

        // setViewState never calls show, so an eligible state leaves a hidden view hidden.
        if (!rewardedAndPlusViewState.isAdEligible(context)) {
            hide()
        }
    }

    //endregion

}
