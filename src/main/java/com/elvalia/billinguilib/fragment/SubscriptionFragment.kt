/*
 * Shows a paywall with two subscription options and buys the selected one. newInstance adds the
 * fragment to a container and stores the result and close callbacks on it. onViewCreated builds
 * the view model from the config's item id, sends clicks and back presses to it or to purchase and
 * close, and renders each view state. purchase reports the outcome to onResult and closes after
 * PURCHASED. The callbacks live only in fields, so an instance the system recreates has none.
 */
package com.elvalia.billinguilib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.billinglib.ProductType
import com.elvalia.billinglib.PurchaseResult
import com.elvalia.billinguilib.R
import com.elvalia.billinguilib.fragment.purchase.PurchaseProductViewModel
import com.elvalia.billinguilib.fragment.purchase.PurchaseProductViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The subscription screen: the app's two plans (the one with the longer free trial first), buy, retry, close.
 * It opens in a container of the calling Activity and reports how a purchase ended.
 */
class SubscriptionFragment : Fragment() {

    /**
     * Set only by newInstance; when these are null, ?.invoke skips them.
     */
    private var onResult: ((PurchaseResult) -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    /**
     * Holds the purchase subscriptions; it is cleared in onDestroy, not when the view goes.
     */
    private val disposables = CompositeDisposable()
    private lateinit var viewModel: PurchaseProductViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_subscription, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing config passes a null item id to the view model.
        val config = arguments?.getParcelable<SubscriptionConfig>(KEY_CONFIG)
        val application = requireActivity().application
        // The factory ignores modelClass and always builds PurchaseProductViewModel.
        // ViewModelProvider reuses a stored instance, so the factory runs only when there is none
        // yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PurchaseProductViewModel(application, config?.itemId) as T
        })[PurchaseProductViewModel::class.java]

        view.requireViewById<View>(R.id.subscriptionOptionOne).setOnClickListener {
            viewModel.onOptionSelected(PurchaseProductViewState.OptionType.One)
        }
        view.requireViewById<View>(R.id.subscriptionOptionTwo).setOnClickListener {
            viewModel.onOptionSelected(PurchaseProductViewState.OptionType.Two)
        }
        view.requireViewById<View>(R.id.subscriptionPurchase).setOnClickListener { purchase() }
        view.requireViewById<View>(R.id.subscriptionRetry).setOnClickListener {
            // openPlayStore is handed over as a lambda; the view model decides whether it runs.
            viewModel.onActionClicked { openPlayStore() }
        }
        view.requireViewById<View>(R.id.subscriptionClose).setOnClickListener { close() }
        // Back closes the paywall as its close button does, and nothing under it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The callback is tied to viewLifecycleOwner, so it is removed once the view is
            // destroyed.
            override fun handleOnBackPressed() = close()
        })

        // Observing with viewLifecycleOwner stops the updates when the view is destroyed;
        // initialize runs after the observer is in place.
        viewModel.viewState.observe(viewLifecycleOwner) { render(view, it) }
        viewModel.initialize()
    }

    /**
     * Every widget is set from the state on each call, so a state must be complete on its own.
     */
    private fun render(view: View, state: PurchaseProductViewState) {
        view.requireViewById<TextView>(R.id.subscriptionOptionOneTitle).text = state.optionOnePeriodText
        view.requireViewById<TextView>(R.id.subscriptionOptionOnePrice).text = state.optionOnePriceText
        view.requireViewById<View>(R.id.subscriptionOptionOne).isSelected = state.isOptionOneSelected
        view.requireViewById<View>(R.id.subscriptionOptionOneBadge).visibility = visibleIf(state.isOptionOneMostPopular)
        view.requireViewById<TextView>(R.id.subscriptionOptionOneTrial).apply {
            text = state.optionOneFreeTrialText
            visibility = visibleIf(state.isOptionOneFreeTrialVisible)
        }
        view.requireViewById<TextView>(R.id.subscriptionOptionTwoTitle).text = state.optionTwoPeriodText
        view.requireViewById<TextView>(R.id.subscriptionOptionTwoPrice).text = state.optionTwoPriceText
        view.requireViewById<View>(R.id.subscriptionOptionTwo).isSelected = state.isOptionTwoSelected
        view.requireViewById<TextView>(R.id.subscriptionPurchase).apply {
            text = state.purchaseButtonText
            visibility = visibleIf(state.isPurchaseButtonVisible)
        }
        view.requireViewById<View>(R.id.subscriptionProgress).visibility = visibleIf(state.isProgressVisible)
        view.requireViewById<TextView>(R.id.subscriptionRetry).apply {
            text = state.retryButtonText
            visibility = visibleIf(state.isRetryButtonVisible)
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden widgets take up no layout space.
     */
    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    private fun purchase() {
        // With no option selected, the click does nothing.
        val item = viewModel.getSelectedItem() ?: return
        disposables.add(
            viewModel.billing.purchase(requireActivity(), item.skuDetail, ProductType.SUBSCRIPTION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val purchaseResult = result.data?.purchaseResult ?: PurchaseResult.ERROR
                    onResult?.invoke(purchaseResult)
                    // Only PURCHASED closes the screen; any other result is reported and the
                    // paywall stays open.
                    if (purchaseResult == PurchaseResult.PURCHASED) close()
                }, {
                    // A failed stream is reported as ERROR and does not close the screen.
                    onResult?.invoke(PurchaseResult.ERROR)
                })
        )
    }

    private fun openPlayStore() {
        // getLaunchIntentForPackage returns null when the store app is not installed; the click
        // then does nothing.
        requireContext().packageManager.getLaunchIntentForPackage(PLAY_STORE_PACKAGE)?.let { startActivity(it) }
    }

    private fun close() {
        onClose?.invoke()
        // onClose runs on every call, but the removal happens only while the fragment is added.
        // commitAllowingStateLoss lets it run even after the state has been saved.
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        // Disposing here drops a purchase result that arrives after the fragment is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val KEY_CONFIG = "subscription_config"
        private const val PLAY_STORE_PACKAGE = "com.android.vending"

        /** Opens the screen in the container and returns it. */
        fun newInstance(
            fragmentManager: FragmentManager,
            containerId: Int,
            config: SubscriptionConfig,
            onResult: (PurchaseResult) -> Unit,
            onClose: () -> Unit
        ): SubscriptionFragment {
            val fragment = SubscriptionFragment().apply {
                arguments = bundleOf(KEY_CONFIG to config)
                this.onResult = onResult
                this.onClose = onClose
            }
            // The commit runs asynchronously, so the returned fragment may not be attached yet.
            fragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
            return fragment
        }

        fun show(
            fragmentManager: FragmentManager,
            containerId: Int,
            config: SubscriptionConfig,
            onResult: (PurchaseResult) -> Unit,
            onClose: () -> Unit
        ) {
            // Same as newInstance, with the fragment discarded.
            newInstance(fragmentManager, containerId, config, onResult, onClose)
        }
    }
}
