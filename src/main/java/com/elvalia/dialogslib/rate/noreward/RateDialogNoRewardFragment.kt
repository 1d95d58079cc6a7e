/*
 * Shows a non-cancelable rating dialog with five star views and a submit button. The chosen star
 * is kept in a NoRewardViewState on the data binding. On submit, the dialog logs an analytics
 * event for that star and dismisses itself. The fifth star hands off to the host's rate-now
 * callback, while every other outcome, including no selection, shows a thank-you toast.
 */
package com.elvalia.dialogslib.rate.noreward

import analytics.RateDialogEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import databinding.DialogslibRateNoRewardBinding
import fragmentbinding.FragmentBinding
import norewardstate.NoRewardViewState
import res.Layouts
import res.Strings
import res.Styles
import savedstate.SavedStateExtensions

class RateDialogNoRewardFragment : DialogFragment() {

    companion object {
        fun newInstance(): RateDialogNoRewardFragment {
            return RateDialogNoRewardFragment()
        }
    }

    /**
     * Invoked only when submit is pressed with the top rating; it is nulled in onDestroyView so
     * the fragment stops holding the host's lambda once its view is gone.
     */
    var onRateNowClicked: (() -> Unit)? = null
    val binding: DialogslibRateNoRewardBinding by FragmentBinding.inflate(Layouts.dialogslib_rate_no_reward)

    fun onStar1Click(view : View) {
        selectRating(1)
    }

    fun onStar2Click(view : View) {
        selectRating(2)
    }

    fun onStar3Click(view : View) {
        selectRating(3)
    }

    fun onStar4Click(view : View) {
        selectRating(4)
    }

    fun onNoStarClick(view : View) {
        selectRating(0)
    }

    fun onSubmitClick(view: View) {
        // Ratings are zero-based, so event names are one higher: rating 2 (third star) logs
        // rate_dialog_star3. A null state or -1 (nothing picked) falls to else and is logged like
        // the first star.
        when (binding.viewState?.star ?: -1) {
            1 -> {
                RateDialogEvents.logNoRewardEvent("rate_dialog_star2")
                showThankYouToast()
            }
            2 -> {
                RateDialogEvents.logNoRewardEvent("rate_dialog_star3")
                showThankYouToast()
            }
            3 -> {
                RateDialogEvents.logNoRewardEvent("rate_dialog_star4")
                showThankYouToast()
            }
            4 -> {
                RateDialogEvents.logNoRewardEvent("rate_dialog_star5")
                onRateNowClicked?.invoke()
            }
            else -> {
                RateDialogEvents.logNoRewardEvent("rate_dialog_star1")
                showThankYouToast()
            }
        }

        // Every branch ends here; the state-loss variant does not throw if the host has already
        // saved its state.
        dismissAllowingStateLoss()
    }

    fun setOnRateNowClickListener(onRateNowClicked: (() -> Unit)) {
        this.onRateNowClicked = onRateNowClicked
    }

    fun selectRating(rating: Int) {
        // The whole state is replaced and the bindings are flushed at once, so the highlighted
        // stars update immediately instead of on the next frame.
        binding.viewState = NoRewardViewState(star = rating)
        binding.executePendingBindings()
    }

    fun showThankYouToast() {
        // Uses the application context so the toast can still show after the dismissal that
        // follows; nothing is shown if the fragment is already detached.
        context?.applicationContext?.let {
            val duration = Toast.LENGTH_SHORT
            val toast = Toast.makeText(it, Strings.twitter_thank_you, duration)
            toast.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The back button and outside touches cannot close the dialog, so only submit ends it.
        isCancelable = false
        setStyle(STYLE_NORMAL, Styles.WideDialog)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        SavedStateExtensions.runOnFirstCreate(savedInstanceState) { RateDialogEvents.logNoRewardEvent("rate_dialog_view") }

        binding.buttonRateNow.setOnClickListener { onSubmitClick(it) }
        // Views map to zero-based ratings: star1 gives 0 and star5 gives 4, so each onStarN
        // handler is numbered one below the view it serves.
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

        // -1 means nothing is selected yet; submitting in this state logs rate_dialog_star1.
        binding.viewState = NoRewardViewState(-1)
        binding.executePendingBindings()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // FragmentManager throws IllegalStateException when a dialog is shown after the host has
        // saved its state; in that case the dialog is simply not shown.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            //ignore
        }
    }
}
