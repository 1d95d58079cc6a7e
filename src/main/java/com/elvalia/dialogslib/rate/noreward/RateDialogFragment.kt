/*
 * Five-star rating dialog. Each star click stores a zero-based index in the binding's rating and
 * refreshes the views. Submit logs an event for the chosen star, runs the rate-now callback for
 * the top star or shows a thank-you toast otherwise, then dismisses. Cancellability comes from the
 * arguments written by newInstance. The callbacks live only in fields, are never saved and are
 * cleared in onDestroyView, so a recreated instance has none until the setters run again.
 */
package com.elvalia.dialogslib.rate.noreward

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.R
import ratehelper.EventTracker
import ratemodel.StarRating
import app.viewbinding.viewBinding
import com.elvalia.dialogslib.databinding.DialogslibRateBinding
import savedstate.ConsumeOnceIfNull

class RateDialogFragment : DialogFragment() {

    companion object Factory {
        fun newInstance(isCancellable: Boolean): RateDialogFragment {
            val rateDialogFragment = RateDialogFragment()
            val args = Bundle()
            args.putBoolean("BUNDLE_KEY_IS_CANCELLABLE", isCancellable)
            rateDialogFragment.arguments = args
            return rateDialogFragment
        }
    }

    val binding: DialogslibRateBinding by viewBinding(R.layout.dialogslib_rate)
    private var onRateNowClicked: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    /**
     * Read from arguments so it survives recreation; absent arguments mean not cancellable.
     */
    private val isCancellable: Boolean
        get() = arguments?.getBoolean("BUNDLE_KEY_IS_CANCELLABLE") ?: false

    //region CLICK HANDLERS---------------------------------------------------------------------------------------------------------------------------------
    fun onRating0Clicked(v: View) {
        selectRating(0)
    }

    fun onSubmitClicked(v: View) {
        // Indexes are zero-based and event names one-based, so index 2 logs rate_dialog_star3. No
        // selection (-1) or a null rating falls to else and is logged as star1. Only index 4 calls
        // onRateNowClicked; any other value shows the toast.
        when (binding.rating?.value ?: -1) {
            1 -> {
                EventTracker.trackEvent("rate_dialog_star2")
                showThankYouToast()
            }
            2 -> {
                EventTracker.trackEvent("rate_dialog_star3")
                showThankYouToast()
            }
            3 -> {
                EventTracker.trackEvent("rate_dialog_star4")
                showThankYouToast()
            }
            4 -> {
                EventTracker.trackEvent("rate_dialog_star5")
                onRateNowClicked?.invoke()
            }
            else -> {
                EventTracker.trackEvent("rate_dialog_star1")
                showThankYouToast()
            }
        }

        // Allowing state loss keeps a submit after the state is saved from throwing. The dismissal
        // also reaches the onDismiss override.
        dismissAllowingStateLoss()
    }

    fun onRating1Clicked(v: View) {
        selectRating(1)
    }

    fun onRating2Clicked(v: View) {
        selectRating(2)
    }

    fun onRating3Clicked(v: View) {
        selectRating(3)
    }

    fun onRating4Clicked(v: View) {
        selectRating(4)
    }

    fun setOnDismiss(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    fun setOnRateNowClicked(onRateNowClicked: () -> Unit) {
        this.onRateNowClicked = onRateNowClicked
    }
    //endregion-----------------------------------------------------------------------------------------------------------------------------------


    //region SELECT RATING--------------------------------------------------------------------------------------------------------------------------
    fun selectRating(rating: Int) {
        // executePendingBindings applies the new rating to the views at once instead of on the
        // next frame.
        binding.rating = StarRating(rating)
        binding.executePendingBindings()
    }

    //endregion----------------------------------------------------------------------------------------------------------------------------------

    fun showThankYouToast() {
        // Uses the application context so the toast can outlive the dismissed dialog. Nothing
        // shows if the fragment is already detached and context is null.
        context?.applicationContext?.let {
            Toast.makeText(
                it,
                R.string.twitter_thank_you,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both settings come from the arguments and style resource, so recreation restores them
        // without saved state.
        setCancelable(isCancellable)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.WideDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Takes the saved-state bundle, which is null on a first creation and non-null when
        // restored, so the view event can depend on which case this is.
        savedInstanceState.ConsumeOnceIfNull {
            EventTracker.trackEvent("rate_dialog_view")
        }
        binding.buttonSubmit.setOnClickListener(this::onSubmitClicked)
        // Star views map to indexes star1 → 0 through star5 → 4, matching the cases in
        // onSubmitClicked.
        binding.star1.setOnClickListener(this::onRating0Clicked)
        binding.star2.setOnClickListener(this::onRating1Clicked)
        binding.star3.setOnClickListener(this::onRating2Clicked)
        binding.star4.setOnClickListener(this::onRating3Clicked)
        binding.star5.setOnClickListener(this::onRating4Clicked)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the caller's lambdas along with the view, so the fragment keeps no reference to
        // them afterward.
        onRateNowClicked = null
        onDismiss = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether from submit or, if allowed, a cancel.
        onDismiss?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1: no star selected yet
        binding.rating = StarRating(-1)
        binding.executePendingBindings()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A show attempted after the manager saved its state throws IllegalStateException; it is
        // swallowed and the dialog simply does not appear.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Ignored
        }
    }
}
