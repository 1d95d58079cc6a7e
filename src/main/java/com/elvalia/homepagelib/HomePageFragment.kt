/*
 * Shows a home page view inside a fragment, feeding it the home page config and pro status from a
 * view model and passing the deep links the view selects back to the host as a fragment result.
 * The view model is obtained in onCreate, the view is inflated in onCreateView, and onViewCreated
 * binds it, wires observers and sets the deep link listener. Observers use the view's lifecycle,
 * so they stop when the view is destroyed while the view model survives.
 */
package com.elvalia.homepagelib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import binding.StringResources

class HomePageFragment : Fragment() {
    lateinit var homePageViewModel: HomePageFragmentViewModel

    companion object {
        fun newInstance(): Fragment = HomePageFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homePageViewModel = ViewModelProvider(
            this,
            ViewModelProvider.Factory.from(HomePageFragmentViewModel.factory)
        ).get(
            HomePageFragmentViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = StringResources.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view returned from onCreateView instead of keeping that earlier binding, so
        // each new view gets fresh bindings.
        val viewBinding = StringResources.bind(view)

        homePageViewModel.homePageConfig.observe(viewLifecycleOwner) { viewBinding.homePageView.setHomePageConfig(it) }
        homePageViewModel.isAppPro.observe(viewLifecycleOwner) { viewBinding.homePageView.setAppPro(it) }
        // The same pro status stream is observed a second time to drive the banner page as well as
        // the pro flag.
        homePageViewModel.isAppPro.observe(viewLifecycleOwner) { viewBinding.homePageView.setBannerPage(it) }

        // Forward the selected deep link to the host as a fragment result
        viewBinding.homePageView.setDeepLinkListener {
            with(this) {
                val bundle = Bundle()
                // Both keys must match the ones the host uses to listen for and read this result.
                bundle.putParcelable("HOMEPAGE_VIEW_FRAGMENT_RESULT_BUNDLE_KEY", it)
                setFragmentResult(
                    "HOMEPAGE_VIEW_FRAGMENT_RESULT_OBSERVE_KEY",
                    bundle
                )
            }
        }
    }
}
