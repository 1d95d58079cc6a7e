/*
 * Shows a home page made of widgets and reports what the user picks back to the caller as fragment
 * results. The caller's request travels as a parcelable in the arguments, and the view model is
 * built from it. Container, top bar, widget and floating action state are collected from that view
 * model and bound to views. Every click goes to its tracker first, then is sent under the
 * request's result key as a deep link or a media Uri, which the companion's listener unpacks.
 * Storage permission state is pushed into the view model on each resume and again after a
 * permission request returns.
 */
package com.elvalia.homepagelib.template

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.elvalia.gallerylib.ui.common.extensions.getStoragePermissionState
import com.elvalia.gallerylib.ui.common.extensions.registerPermissionRequest
import com.elvalia.homepagelib.template.internal.HomePageTemplateFragmentViewModel
import com.elvalia.homepagelib.template.internal.ui.widgets.PermissionState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState
import com.elvalia.homepagelib.template.internal.utils.extensions.collectOnResume
import databinding.HomePageTemplateBinding
import gallery.GalleryIntentHelper
import permission.PermissionUtils
import permissions.GalleryPermissions
import tracking.CarouselTracker
import tracking.FeatureTracker
import tracking.FloatingActionTracker
import tracking.GalleryTracker
import app.homepage.tracking.HorizontalSquareTracker
import app.homepage.tracking.HorizontalTracker
import tracking.PermissionTracker
import app.homepage.tracking.SingleCardTracker
import app.homepage.tracking.TitleTracker
import app.homepage.tracking.ToolsTracker
import app.homepage.tracking.TopBarTracker

class HomePageTemplateFragment : Fragment() {

    companion object {

        /**
         * Creates a new instance of [HomePageTemplateFragment] with the provided request.
         */
        fun newInstance(request: HomePageTemplateFragmentRequest): Fragment {
            // Stores the request under the key getRequest reads back. An instance made without
            // this method has no request, so getRequest's non-null assertion throws during
            // onCreate.
            return HomePageTemplateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_HPT_FRAGMENT_REQUEST", request)
                }
            }
        }

        /**
         * Sets up a fragment result listener for handling home page template results.
         */
        fun setFragmentResultListener(
            requestKey: String,
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            resultListener: (HomePageTemplateFragmentResult) -> Unit
        ) {
            // Pass the same requestKey as the request's fragmentRequestKey, or results never
            // arrive here. The FragmentManager delivers only while lifecycleOwner is at least
            // STARTED and drops the listener when it is destroyed. A bundle with no result under
            // the shared bundle key is ignored without calling resultListener.
            fragmentManager.setFragmentResultListener(
                requestKey,
                lifecycleOwner
            ) { _, bundle ->
                val result =
                    bundle.getParcelable<HomePageTemplateFragmentResult>("HPT_FRAGMENT_RESULT_BUNDLE_KEY")
                        ?: return@setFragmentResultListener

                resultListener.invoke(result)
            }
        }
    }

    /**
     * Assigned in onCreate. The permission callback and onResume both read it, so they depend on
     * onCreate having run first.
     */
    private lateinit var homePageTemplateViewModel: HomePageTemplateFragmentViewModel

    // Reports the storage permission state once the system permission request returns.
    private val galleryPermissionResult = registerPermissionRequest { granted ->
        homePageTemplateViewModel.onWidgetAction(
            PermissionState.Result.PermissionResult(
                requireContext().getStoragePermissionState(),
                PermissionUtils.isPermanentlyDenied(this, *GalleryPermissions.permissions())
            )
        )

        // Reads the permission state again rather than using the callback flag, so tracking sees
        // the same storage state as the view model.
        PermissionTracker.trackPermissionResult(
            requireContext().getStoragePermissionState(),
            GalleryPermissions.hasPermissions(this, *GalleryPermissions.permissions())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory is built from the request. It only takes effect when the fragment's
        // ViewModelStore has no instance yet; after recreation the existing view model is
        // returned.
        homePageTemplateViewModel = ViewModelProvider(
            this,
            ViewModelProvider.Factory.from(HomePageTemplateFragmentViewModel.factory(getRequest()))
        )[HomePageTemplateFragmentViewModel::class.java]
        // Runs on every onCreate, including recreation, so setup can be called more than once on
        // the same view model instance.
        homePageTemplateViewModel.setup()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is not kept; onViewCreated binds again to the returned root view.
        val binding = HomePageTemplateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // No request has just returned here, so the permanently denied flag is passed as false. A
        // permission change made while the fragment was not resumed, for example in system
        // settings, reaches the view model on return.
        homePageTemplateViewModel.onWidgetAction(
            PermissionState.Result.PermissionResult(
                requireContext().getStoragePermissionState(),
                isPermanentlyDenied = false
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each setup method captures this binding in its listeners and collectors rather than
        // reading it from a field.
        val binding = HomePageTemplateBinding.bind(view)
        setupContainerState(binding)
        setupTopBarState(binding)
        setupWidgetItems(binding)
        setupFloatingActionState(binding)

        // Tracks the screen once per view creation, so after each recreation of the view.
        PermissionTracker.trackScreenShown()
    }

    private fun getRequest(): HomePageTemplateFragmentRequest {
        // Throws if the arguments hold no request, which is the case unless newInstance created
        // the fragment.
        return arguments?.getParcelable<HomePageTemplateFragmentRequest>("KEY_HPT_FRAGMENT_REQUEST")!!
    }

    private fun sendDeepLinkResult(deeplink: String) {
        // Sends the result under the caller's request key, using the bundle key the companion's
        // listener reads. If a result for the key is still waiting for delivery, FragmentManager
        // replaces it, so only the latest click is received.
        setFragmentResult(
            getRequest().fragmentRequestKey,
            Bundle().apply {
                putParcelable("HPT_FRAGMENT_RESULT_BUNDLE_KEY", HomePageTemplateFragmentResult.DeepLink(deeplink))
            }
        )
    }

    /**
     * Same key and channel as sendDeepLinkResult; the caller tells the two apart by the result
     * subtype.
     */
    private fun sendMediaResult(uri: Uri) {
        setFragmentResult(
            getRequest().fragmentRequestKey,
            Bundle().apply {
                putParcelable("HPT_FRAGMENT_RESULT_BUNDLE_KEY", HomePageTemplateFragmentResult.Media(uri))
            }
        )
    }

    private fun setupContainerState(binding: HomePageTemplateBinding) {
        collectOnResume(homePageTemplateViewModel.containerState) { containerState ->
            binding.container.apply {
                // Each container state emitted by the view model is applied to the container view
                // as it arrives.
                this.applyContainerState(containerState)
            }
        }
    }

    private fun setupFloatingActionState(binding: HomePageTemplateBinding) {
        binding.floatingAction.apply {
            // A null click payload is skipped. Otherwise the click is tracked before the deep link
            // result is sent.
            this.setOnClickListener {
                it?.let {
                    FloatingActionTracker.trackClick(it)
                    this@HomePageTemplateFragment.sendDeepLinkResult(it.deeplink)
                }
            }
            // Links the floating action to scrolling of the widget list.
            this.attachScrollListener(binding.widgets.recyclerView)
        }

        collectOnResume(homePageTemplateViewModel.floatingActionState) { floatingActionState ->
            binding.floatingAction.apply {
                this.bindState(floatingActionState)
            }
        }
    }

    private fun setupTopBarState(binding: HomePageTemplateBinding) {
        binding.topBar.apply {
            // All three top bar listeners follow the same pattern: skip null, track the specific
            // click kind, then send that item's deep link.
            this.setOnBadgeClickListener {
                it?.let {
                    TopBarTracker.trackBadgeClick(it)
                    this@HomePageTemplateFragment.sendDeepLinkResult(it.deeplink)
                }
            }
            this.setOnIconClickListener {
                it?.let {
                    TopBarTracker.trackIconClick(it)
                    this@HomePageTemplateFragment.sendDeepLinkResult(it.deeplink)
                }
            }
            this.setOnSecondaryIconClickListener {
                it?.let {
                    TopBarTracker.trackSecondaryIconClick(it)
                    this@HomePageTemplateFragment.sendDeepLinkResult(it.deeplink)
                }
            }
        }

        collectOnResume(
            homePageTemplateViewModel.topBarState,
            HomePageTemplateFragmentSetupTopBarStateClosure4(binding)
        )
    }

    private fun setupWidgetItems(binding: HomePageTemplateBinding) {
        binding.widgets.apply {
            // Every item listener except gallery and permission follows the same order: track with
            // its own tracker, then send the item's deep link.
            this.setListeners(
                carouselItemClickListener = { item, viewKey ->
                    CarouselTracker.trackItemClick(item, viewKey)
                    this@HomePageTemplateFragment.sendDeepLinkResult(item.deeplink)
                },
                toolsItemClickListener = { item ->
                    ToolsTracker.trackItemClick(item)
                    this@HomePageTemplateFragment.sendDeepLinkResult(item.deeplink)
                },
                titleItemClickListener = { titleState ->
                    TitleTracker.trackTitleClick(titleState)
                    this@HomePageTemplateFragment.sendDeepLinkResult(titleState.deeplink)
                },
                featuresItemClickListener = { featureState ->
                    FeatureTracker.trackItemClick(featureState)
                    this@HomePageTemplateFragment.sendDeepLinkResult(featureState.deeplink)
                },
                horizontalItemClickListener = { horizontalItem ->
                    HorizontalTracker.trackItemClick(horizontalItem)
                    this@HomePageTemplateFragment.sendDeepLinkResult(horizontalItem.deeplink)
                },
                horizontalSquareItemClickListener = { horizontalSquareItem ->
                    HorizontalSquareTracker.trackItemClick(horizontalSquareItem)
                    this@HomePageTemplateFragment.sendDeepLinkResult(horizontalSquareItem.deeplink)
                },
                singleCardItemClickListener = { singleCardState ->
                    SingleCardTracker.trackItemClick(singleCardState)
                    this@HomePageTemplateFragment.sendDeepLinkResult(singleCardState.deeplink)
                },
                galleryItemClickListener = { gallery ->
                    when (gallery) {
                        is GalleryState.GalleryItem.MediaItem -> {
                            // Media items return their Uri as a Media result instead of a deep
                            // link.
                            GalleryTracker.trackMediaItemClick()
                            this@HomePageTemplateFragment.sendMediaResult(gallery.uri)
                        }

                        is GalleryState.GalleryItem.NativeGalleryItem -> {
                            // The native gallery entry is handled like the other widgets and
                            // returns a deep link.
                            GalleryTracker.trackNativeItemClick()
                            this@HomePageTemplateFragment.sendDeepLinkResult(gallery.deeplink)
                        }
                    }
                },
                onPermissionItemClick = { enable ->
                    GalleryTracker.trackPermissionClick(enable)
                    if (enable) {
                        // When enable is true, no permission request is made and the gallery is
                        // launched directly.
                        GalleryIntentHelper.launchGallery(requireContext())
                    } else {
                        // Requests the same permission list that the galleryPermissionResult
                        // callback checks when the request returns.
                        this@HomePageTemplateFragment.galleryPermissionResult.launch(GalleryPermissions.permissions())
                    }
                },
                onPermissionWidgetAction = { permissionState ->
                    homePageTemplateViewModel.onWidgetAction(permissionState)
                }
            )
        }

        // Widget items are collected like the other states, using a closure that is given the
        // binding.
        collectOnResume(
            homePageTemplateViewModel.widgetsItems,
            HomePageTemplateFragmentSetupWidgetItemsClosure11(binding)
        )
    }
}
