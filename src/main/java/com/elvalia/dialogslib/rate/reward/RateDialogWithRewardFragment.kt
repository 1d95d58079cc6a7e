/*
 * Shows a non-cancelable dialog that first offers a reward claim and then a five-star rating.
 * RewardViewState on the binding holds the picked star and whether the rating step is visible. The
 * rate button drives both steps through onSubmitClick: a press while rewardClaimVisible is false
 * switches to the rating step, and a later press logs the rating and dismisses. Keep-ads logs its
 * own event and dismisses. The top rating also calls RateDialogHelper.neverShowWithReward before
 * the host's rate-now callback.
 */
package com.elvalia.dialogslib.rate.reward

import analytics.RateDialogEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.rate.RateDialogHelper
import databinding.DialogslibRateBinding
import fragmentbinding.FragmentBinding
import res.Layouts
import res.Strings
import res.Styles
import rewardstate.RewardViewState
import savedstate.SavedStateExtensions

class RateDialogWithRewardFragment : DialogFragment() {

    companion object {
        fun newInstance(): RateDialogWithRewardFragment {
            return RateDialogWithRewardFragment()
        }
    }

    /**
     * Nulled in onDestroyView, so the host must set it again for a newly created fragment.
     */
    var onRateNowClicked: (() -> Unit)? = null
    val binding: DialogslibRateBinding by FragmentBinding.inflate(Layouts.dialogslib_rate)

    fun onStar1Click(view: View) {
        selectRating(1)
    }

    fun onStar2Click(view: View) {
        selectRating(2)
    }

    fun onStar3Click(view: View) {
        selectRating(3)
    }

    fun onStar4Click(view: View) {
        selectRating(4)
    }

    fun onNoStarClick(view: View) {
        selectRating(0)
    }

    /**
     * Ends the dialog without logging any rating event.
     */
    fun onKeepAdsClick(view: View) {
        RateDialogEvents.logRewardEvent("rate_dialog_keep_ads")
        dismissAllowingStateLoss()
    }

    /**
     * A null view state does not equal false, so it skips the claim step and is handled as an
     * unselected rating.
     */
    fun onSubmitClick(view: View) {
        // The first submit claims the reward; after that the chosen rating is submitted
        if (binding.viewState?.rewardClaimVisible == false) {
            // Switches to the rating step with no star chosen and keeps the dialog open for the
            // rating.
            binding.viewState = RewardViewState(-1, true)
            binding.executePendingBindings()
            RateDialogEvents.logRewardEvent("rate_dialog_claim")
        } else {
            // Same zero-based mapping as the star views: rating 4 is the fifth star and logs
            // rate_dialog_star5, while -1 or null logs rate_dialog_star1.
            when (binding.viewState?.star ?: -1) {
                1 -> {
                    RateDialogEvents.logRewardEvent("rate_dialog_star2")
                    showThankYouToast()
                }
                2 -> {
                    RateDialogEvents.logRewardEvent("rate_dialog_star3")
                    showThankYouToast()
                }
                3 -> {
                    RateDialogEvents.logRewardEvent("rate_dialog_star4")
                    showThankYouToast()
                }
                4 -> {
                    RateDialogEvents.logRewardEvent("rate_dialog_star5")
                    // Runs before the host callback, using the application context; requireContext
                    // throws if the fragment is no longer attached.
                    RateDialogHelper.neverShowWithReward(requireContext().applicationContext)
                    onRateNowClicked?.invoke()
                }
                else -> {
                    RateDialogEvents.logRewardEvent("rate_dialog_star1")
                    showThankYouToast()
                }
            }

            dismissAllowingStateLoss()
        }
    }

    fun setOnRateNowClickListener(onRateNowClicked: (() -> Unit)) {
        this.onRateNowClicked = onRateNowClicked
    }

    fun selectRating(rating: Int) {
        // Because this forces rewardClaimVisible to true, a star tapped during the claim step
        // skips the claim. For example, star3 gives rating 2, and the next submit logs
        // rate_dialog_star3 and dismisses without ever logging rate_dialog_claim.
        binding.viewState = RewardViewState(star = rating, rewardClaimVisible = true)
        binding.executePendingBindings()
    }

    fun showThankYouToast() {
        // Application context lets the toast outlive the dismissal that follows; nothing is shown
        // if the fragment is detached.
        context?.applicationContext?.let {
            val duration = Toast.LENGTH_SHORT
            val toast = Toast.makeText(it, Strings.twitter_thank_you, duration)
            toast.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The back button and outside touches cannot close the dialog; only keep-ads or a rating
        // submit ends it.
        isCancelable = false
        setStyle(STYLE_NORMAL, Styles.WideDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        SavedStateExtensions.runOnFirstCreate(savedInstanceState) { RateDialogEvents.logRewardEvent("rate_dialog_view") }

        binding.buttonRateNow.setOnClickListener { onSubmitClick(it) }
        binding.buttonKeepAds.setOnClickListener { onKeepAdsClick(it) }
        // star1 maps to rating 0 and star5 to rating 4, one below each view's number.
        binding.star1.setOnClickListener { onNoStarClick(it) }
        binding.star2.setOnClickListener { onStar1Click(it) }
        binding.star3.setOnClickListener { onStar2Click(it) }
        binding.star4.setOnClickListener { onStar3Click(it) }
        binding.star5.setOnClickListener { onStar4Click(it) }

        return binding.root
    }

    override fun onDestroyView() {
        onRateNowClicked = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts in the claim step with no star chosen, which is the state the first submit checks
        // for.
        binding.viewState = RewardViewState(star = -1, rewardClaimVisible = false)
        binding.executePendingBindings()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Showing after the host has saved its state throws IllegalStateException; in that
            // case the dialog is simply not shown.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            //ignore
        }
    }
}
