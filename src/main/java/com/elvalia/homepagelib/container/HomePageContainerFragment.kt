/*
 * Hosts either the old or the new home page as a child fragment, chosen by the HomePageType the
 * view model emits, and passes the child's results up to the parent fragment manager. onCreate
 * must build the view model first, because onViewCreated and onHiddenChanged read the lateinit
 * field. Each start method adds its child only when no fragment with its tag exists. It then
 * registers a result listener on the child manager and wraps what the child sends into a
 * HomePageContainerFragmentResult stored under BUNDLE_KEY_HOME_PAGE_CONTAINER. Home-view tracking
 * fires when a child starts while this fragment is added and shown, and again each time it is
 * un-hidden.
 */
package com.elvalia.homepagelib.container

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.HomePageFragment
import com.elvalia.homepagelib.HomePageType
import com.elvalia.homepagelib.ViewIds
import com.elvalia.homepagelib.initializer.HomePageInitializer
import com.elvalia.homepagelib.initializer.HomePageSwitchState
import com.elvalia.homepagelib.template.HomePageTemplateFragment
import com.elvalia.homepagelib.template.HomePageTemplateFragmentRequest
import com.elvalia.homepagelib.template.HomePageTemplateFragmentResult
import app.homepage.binding.HomePageContainerBinding

class HomePageContainerFragment : Fragment() {

    companion object {
        /**
         * Bundle key under which each forwarded HomePageContainerFragmentResult is put; the
         * launcher reads results back with the same key.
         */
        const val BUNDLE_KEY_HOME_PAGE_CONTAINER =
            "BUNDLE_KEY_HOME_PAGE_CONTAINER"
        /**
         * Request key the old home page child sends its result under; that bundle carries a
         * DeepLinkResult at RESULT_BUNDLE_KEY_HOMEPAGE_VIEW_FRAGMENT.
         */
        const val RESULT_OBSERVE_KEY_HOMEPAGE_VIEW_FRAGMENT =
            "HOMEPAGE_VIEW_FRAGMENT_RESULT_OBSERVE_KEY"
        const val RESULT_BUNDLE_KEY_HOMEPAGE_VIEW_FRAGMENT =
            "HOMEPAGE_VIEW_FRAGMENT_RESULT_BUNDLE_KEY"

        fun newInstance(): Fragment {
            return HomePageContainerFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HomePageContainerBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Only becoming visible (hidden false) triggers tracking, and only when the view model has a
     * current type; a null type records nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            containerFragmentViewModel.currentHomePageType?.run {
                HomeViewTracker.INSTANCE.trackHomeViewed(eventValue)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so after the view is recreated the latest type is delivered
        // again; the tag checks in the start methods stop that from adding a second child.
        containerFragmentViewModel.homePageLiveData.observe(viewLifecycleOwner,
            Observer { homePageType ->
                homePageType?.run {
                    when (this) {
                        HomePageType.OLD -> startOldHomePageFragment()
                        HomePageType.NEW -> startNewHomePageFragment()
                    }
                }
            })
    }

    /**
     * Scoping the view model to this fragment keeps the same instance across configuration
     * changes; the factory builds it from the view model's initializer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerFragmentViewModel = ViewModelProvider(
            this,
            ViewModelProvider.Factory.from(HomePageContainerFragmentViewModel.initializer)
        )[HomePageContainerFragmentViewModel::class.java]
    }

    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var containerFragmentViewModel: HomePageContainerFragmentViewModel


    /**
     * setFragmentResult posts to the parent fragment manager, where the launcher listens on
     * OBSERVE_KEY_HOME_PAGE_CONTAINER; a null deepLinkResult is still wrapped and sent.
     */
    private fun notifyDeepLinkResult(deepLinkResult: DeepLinkResult?) {
        setFragmentResult(OBSERVE_KEY_HOME_PAGE_CONTAINER, Bundle().apply {
            putParcelable(
                BUNDLE_KEY_HOME_PAGE_CONTAINER, HomePageContainerFragmentResult.DeepLink(
                    deepLinkResult
                )
            )
        })
    }

    private fun notifyMediaResult(mediaUri: Uri) {
        setFragmentResult(OBSERVE_KEY_HOME_PAGE_CONTAINER, Bundle().apply {
            putParcelable(
                BUNDLE_KEY_HOME_PAGE_CONTAINER, HomePageContainerFragmentResult.Media(
                    mediaUri
                )
            )
        })
    }

    private fun startNewHomePageFragment() {
        if (isAdded && !isHidden) {
            HomeViewTracker.INSTANCE.trackHomeViewed(HomePageType.NEW.eventValue)
        }
        // A child restored by the fragment manager keeps its tag, so this lookup stops a duplicate
        // from being added.
        val templateFragment =
            childFragmentManager.findFragmentByTag("homePageTemplateFragment")
        if (templateFragment == null) {
            // Only the two new-page switch states carry an asset key, and any other preference
            // state throws here, so NEW must only be emitted when the preferences select the new
            // page.
            val key = when(val state = HomePageInitializer.preferences) {
                is HomePageSwitchState.NewHomePage -> state.assetKey
                is HomePageSwitchState.NewHomePageWithTestGroups -> state.assetKey
                else -> throw IllegalStateException("New homepage can not be launched with old page config!")
            }

            childFragmentManager.beginTransaction().replace(
                ViewIds.homePageContainer,
                HomePageTemplateFragment.newInstance(
                    HomePageTemplateFragmentRequest(
                        fragmentRequestKey = "REQUEST_KEY_TEMPLATE_FRAGMENT",
                        assetKey = key
                    )
                ),
                "homePageTemplateFragment"
            ).commit()
        }
        // Registered on every call, even when the child already exists, so a restored child still
        // reaches this fragment; a later registration replaces the earlier one for the same key.
        HomePageTemplateFragment.setFragmentResultListener(
            "REQUEST_KEY_TEMPLATE_FRAGMENT",
            childFragmentManager,
            this
        ) { result ->
            when (result) {
                is HomePageTemplateFragmentResult.DeepLink -> {
                    // The link is resolved here, so the parent receives the resolved
                    // DeepLinkResult rather than the template's raw value.
                    val deepLinkResult = LyrebirdDeepLink.getInstance().resolveDeepLink(result.deeplink)
                    notifyDeepLinkResult(deepLinkResult)
                }
                is HomePageTemplateFragmentResult.Media -> {
                    notifyMediaResult(result.mediaUri)
                }
            }
        }
    }

    private fun startOldHomePageFragment() {
        if (isAdded && !isHidden) {
            HomeViewTracker.INSTANCE.trackHomeViewed(HomePageType.OLD.eventValue)
        }
        val homePageViewFragment =
            childFragmentManager.findFragmentByTag("homePageViewFragment")

        if (homePageViewFragment == null) {
            childFragmentManager.beginTransaction().replace(
                ViewIds.homePageContainer,
                HomePageFragment.newInstance(),
                "homePageViewFragment"
            ).commit()
        }

        // The old page's bundle is unwrapped to its DeepLinkResult and forwarded; this path
        // forwards deep links only, never media.
        childFragmentManager.setFragmentResultListener(
            RESULT_OBSERVE_KEY_HOMEPAGE_VIEW_FRAGMENT,
            this
        ) { requestKey, result ->
            when (requestKey) {
                RESULT_OBSERVE_KEY_HOMEPAGE_VIEW_FRAGMENT ->
                    notifyDeepLinkResult(result.getParcelable<DeepLinkResult>(RESULT_BUNDLE_KEY_HOMEPAGE_VIEW_FRAGMENT))
            }
        }
    }

}
