/*
 * Shows a settings screen whose rows take their visibility and values from a SettingsViewModel and
 * whose clicks log analytics before opening share, support, rating, legal, subscription and
 * consent flows. The fragment is built through newInstance with a request key; only the pro card
 * reports back, sending a SettingsFragmentResult under that key through the fragment result API,
 * which observeResult unpacks for the caller's listener. The binding exists only between
 * onCreateView and onDestroyView, so requireBinding is valid only while the view is alive. Both
 * the back key and the back image pop the activity's back stack.
 */
package com.elvalia.homepagelib.settings

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.premium.ActivityHelper
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.R
import app.homepage.binding.SettingsBinding
import pa.LegalPages
import pa.SubscriptionHelper

class SettingsFragment : Fragment() {

    companion object {

        /**
         * Argument key where newInstance stores the request key that publishResult later reads
         * back.
         */
        private const val SETTINGS_FRAGMENT_BUNDLE_REQUEST_KEY =
            "SETTINGS_FRAGMENT_BUNDLE_REQUEST_KEY"
        /**
         * Bundle key for the parcelable result; publishResult and dispatchResult must agree on it
         * or every result is dropped.
         */
        private const val SETTINGS_FRAGMENT_RESULT_BUNDLE_KEY =
            "SETTINGS_FRAGMENT_RESULT_BUNDLE_KEY"

        fun newInstance(
            requestKey: String,
        ): Fragment = SettingsFragment().apply {
            arguments = Bundle().apply {
                putString(SETTINGS_FRAGMENT_BUNDLE_REQUEST_KEY, requestKey)
            }
        }

        /**
         * Under the AndroidX fragment result API, the listener fires only while lifecycleOwner is
         * at least STARTED and is removed when it is destroyed; registering again for the same key
         * replaces the earlier listener.
         */
        fun observeResult(
            requestKey: String,
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            resultListener: (SettingsFragmentResult) -> Unit
        ) {
            fragmentManager.setFragmentResultListener(
                requestKey,
                lifecycleOwner
            ) { key, bundle -> dispatchResult(resultListener, key, bundle) }
        }

        /**
         * A bundle with no SettingsFragmentResult under the result key returns early without
         * calling the listener.
         */
        private fun dispatchResult(
            resultListener: (SettingsFragmentResult) -> Unit,
            requestKey: String,
            bundle: Bundle
        ) {
            val result =
                bundle.getParcelable<SettingsFragmentResult>(SETTINGS_FRAGMENT_RESULT_BUNDLE_KEY)
                    ?: return
            resultListener(result)
        }
    }

    /**
     * Nullable because the view binding exists only between onCreateView and onDestroyView.
     */
    private var binding: SettingsBinding? = null

    private lateinit var settingsViewModel: SettingsViewModel

    /**
     * Throws if read before onCreateView or after onDestroyView, such as from a late callback.
     */
    private val requireBinding: SettingsBinding
        get() = binding!!

    /**
     * Throws unless the fragment was created through newInstance, since otherwise the arguments or
     * the key are missing.
     */
    private val requestKey: String
        get() = arguments?.getString(SETTINGS_FRAGMENT_BUNDLE_REQUEST_KEY)!!

    /**
     * proVisibility drives both the manage-subscription row and the divider under the policy row,
     * so they appear and hide together; versionCode is turned into text for the app_version
     * format, so 42 is substituted as "42".
     */
    private fun bindState(binding: SettingsBinding, settingsFragmentViewState: SettingsFragmentViewState) {
        binding.layoutSettingsItemRemoveAd.visibility =
            settingsFragmentViewState.freeVisibility

        binding.layoutSettingsItemHomePageType.visibility =
            settingsFragmentViewState.settingsDataVisibility

        binding.switchHomePageType.isChecked =
            settingsFragmentViewState.isNewHomePage

        binding.textViewAppVersion.text = getString(
            R.string.app_version,
            settingsFragmentViewState.versionCode.toString()
        )

        binding.layoutSettingsItemManageSubscription.visibility =
            settingsFragmentViewState.proVisibility

        binding.viewPolicyBottomDivider.visibility =
            settingsFragmentViewState.proVisibility
    }

    private fun renderState(viewState: SettingsFragmentViewState) {
        bindState(requireBinding, viewState)
    }

    /**
     * Acts only on ACTION_DOWN of Back, so one press closes once; ACTION_UP and other keys return
     * false and continue to other handlers.
     */
    private fun onKeyListener(view: View, keyCode: Int, event: KeyEvent): Boolean {
        //close
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            closeSettings()
            return true
        }
        return false
    }

    /**
     * Does not navigate itself; it hands a subscription deep link tagged "settingsProCard" to
     * whoever observes the request key.
     */
    private fun onProCardClick(view: View) {
        SettingsAnalytics.logProClicked()
        publishResult(DeepLinkResult.SubscriptionDeepLinkData("settingsProCard"))
    }

    /**
     * The home page type is logged before the toggle, so analytics records the value held before
     * switching.
     */
    private fun onToggleClick(view: View) {
        SettingsAnalytics.logHomePageStyleSwitched(settingsViewModel.homePageType)
        settingsViewModel.toggleHomePageType()
    }

    /**
     * Same behaviour as onToggleClick, for taps on the whole row instead of the switch.
     */
    private fun onToggleAltClick(view: View) {
        SettingsAnalytics.logHomePageStyleSwitched(settingsViewModel.homePageType)
        settingsViewModel.toggleHomePageType()
    }

    private fun onCloseClick(view: View) {
        closeSettings()
    }

    /**
     * Pops the top entry of the activity's support fragment manager, which showSettingsFragment
     * adds for this screen; exceptions from logging or popping are swallowed, and nothing happens
     * when the fragment is detached.
     */
    private fun closeSettings() {
        activity?.let {
            try {
                SettingsAnalytics.logClosedClicked()
                it.supportFragmentManager.popBackStack()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The context check keeps requireActivity from throwing when the fragment is detached.
     */
    private fun onShareClick(view: View) {
        if (context != null) {
            SettingsAnalytics.logShareClicked()
            ActivityHelper.shareApp(requireActivity())
        }
    }

    private fun onContactUsClick(view: View) {
        if (context != null) {
            SettingsAnalytics.logContactClicked()
            ActivityHelper.contactUs(requireActivity())
        }
    }

    /**
     * Starts the rating flow and then shows a rate dialog hosted in this fragment's child fragment
     * manager.
     */
    private fun onRateClick(view: View) {
        SettingsAnalytics.logRateClicked()
        ActivityHelper.rateApp()
        ActivityHelper.showRateDialog(childFragmentManager)
    }

    /**
     * Requires the host activity to be an AppCompatActivity, since the cast is unchecked here.
     */
    private fun onTermsOfUseClick(view: View) {
        if (context != null) {
            SettingsAnalytics.logTermsClicked()
            LegalPages.openTermsOfUse(requireActivity() as AppCompatActivity)
        }
    }

    private fun onPrivacyPolicyClick(view: View) {
        if (context != null) {
            SettingsAnalytics.logPrivacyClicked()
            LegalPages.openPrivacyPolicy(requireActivity())
        }
    }

    private fun onManageSubscriptionClick(view: View) {
        context?.let {
            SettingsAnalytics.logManagePaymentClicked()
            SubscriptionHelper.openManageSubscription(it)
        }
    }

    /**
     * Does nothing when detached or when the host is not an AppCompatActivity; unlike the other
     * rows, no analytics event is logged.
     */
    private fun onConsentClick(view: View) {
        activity?.let {
            if (it is AppCompatActivity) {
                ActivityHelper.showConsent(it)
            }
        }
    }

    /**
     * The fragment result API delivers this to the listener registered for requestKey, or keeps
     * the latest result until one is registered.
     */
    private fun publishResult(deeplinkResult: DeepLinkResult) {
        setFragmentResult(
            requestKey,
            Bundle().apply {
                putParcelable(
                    SETTINGS_FRAGMENT_RESULT_BUNDLE_KEY,
                    SettingsFragmentResult.Deeplink(deeplinkResult)
                )
            }
        )
    }

    /**
     * The ViewModel is scoped to this fragment, so it outlives configuration changes;
     * SettingsViewModel.initializer supplies its construction.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsViewModel = ViewModelProvider(
            this,
            ViewModelProvider.Factory.from(SettingsViewModel.initializer)
        )[SettingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned view.
        binding = SettingsBinding.inflate(inflater, container, false)
        // The root is made focusable in touch mode and focused so that it receives key events,
        // which lets onKeyListener catch Back.
        with(requireBinding.root) {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { v, keyCode, event -> onKeyListener(v, keyCode, event) }
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        // The binding is cleared so views are not held after the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * The contact label is chosen again on every resume, so a change in pro status while away
     * shows on return.
     */
    override fun onResume() {
        super.onResume()
        if (ActivityHelper.isProUser()) {
            requireBinding.textViewContactUsText.setText(R.string.contact_vip_support_title)
        } else {
            requireBinding.textViewContactUsText.setText(R.string.contact_support_title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the view only on first creation, not when state is restored after recreation.
        if (savedInstanceState == null) {
            SettingsAnalytics.logViewed()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // renderState never meets a null binding.
        settingsViewModel.viewState.observe(viewLifecycleOwner) { settingsFragmentViewState ->
            renderState(settingsFragmentViewState)
        }
        requireBinding.layoutSettingsItemConsent!!.let {
            // GONE removes the consent row from layout entirely when consent is unavailable.
            it.visibility = if (ActivityHelper.isConsentAvailable()) View.VISIBLE else View.GONE
            it.setOnClickListener { view -> onConsentClick(view) }
        }
        requireBinding.layoutSettingsItemRemoveAd.setOnClickListener { onProCardClick(it) }
        requireBinding.switchHomePageType.setOnClickListener { onToggleClick(it) }
        requireBinding.layoutSettingsItemHomePageType.setOnClickListener { onToggleAltClick(it) }
        requireBinding.imageViewBack.setOnClickListener { onCloseClick(it) }
        requireBinding.layoutSettingsItemShare.setOnClickListener { onShareClick(it) }
        requireBinding.layoutSettingsItemContactUs.setOnClickListener { onContactUsClick(it) }
        requireBinding.layoutSettingsItemRateReview.setOnClickListener { onRateClick(it) }
        requireBinding.layoutSettingsItemTermsOfUse.setOnClickListener { onTermsOfUseClick(it) }
        requireBinding.layoutSettingsItemPrivacyPolicy.setOnClickListener { onPrivacyPolicyClick(it) }
        requireBinding.layoutSettingsItemManageSubscription.setOnClickListener { onManageSubscriptionClick(it) }
    }

}
