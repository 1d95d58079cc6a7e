/*
 * Hosts a picture-segmentation editor: it takes a bitmap given through setPicture, lets the user
 * switch tabs and adjust spiral shapes, backgrounds, blur and motion, and saves the rendered
 * result. Arguments written by newInstance are read in onCreate. onCreateView inflates the data
 * binding, and onViewCreated seeds the binding state, restores the picture from a saved path and
 * wires the control panels. onActivityCreated then builds the fragment-scoped view models,
 * subscribes to them and submits the bitmap. View-model output flows back into the binding and the
 * panels, while panel input goes to the view models or straight to segmentationView; results,
 * errors, back and share leave through the listener lambdas set by the caller.
 */
package com.elvalia.segmentationuilib

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.elvalia.adlib.AdBanner
import com.elvalia.adlib.AdInterstitial
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.croppylib.data.CropRequest
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import com.elvalia.segmentationuilib.util.onboarding.OnBoardType
import com.elvalia.segmentationuilib.views.background.selection.ImageBackgroundSelectionView
import com.elvalia.segmentationuilib.views.blur.ImageBlurControllerView
import com.elvalia.segmentationuilib.views.main.model.Origin
import com.elvalia.segmentationuilib.views.motion.ImageMotionControllerView
import com.elvalia.segmentationuilib.views.spiral.selection.ImageSpiralSelectionView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import lib.editor.imageloader.ImageDecoder
import lib.editor.imageloader.IntentImageLoader
import com.elvalia.segmentationuilib.R
import app.data.result.Resource
import lib.editor.segmentation.SaveViewState
import lib.editor.segmentation.SegmentationInitialState
import lib.editor.segmentation.SegmentationResult
import lib.editor.segmentation.SegmentationTabState
import lib.editor.segmentation.SegmentationViewModel
import lib.editor.segmentation.SegmentationViewState
import lib.editor.segmentation.analytics.AnalyticsTracker
import lib.editor.segmentation.analytics.SegmentationLog
import lib.editor.segmentation.databinding.FragmentSegmentationBinding
import lib.editor.segmentation.feature.background.BackgroundViewModel
import lib.editor.segmentation.feature.background.BackgroundViewModelFactory
import lib.editor.segmentation.feature.data.source.SegmentationEventResult
import lib.editor.segmentation.feature.spiral.SpiralViewModel
import lib.editor.segmentation.feature.spiral.SpiralViewModelFactory
import lib.editor.segmentation.saver.BitmapSaver
import lib.editor.segmentation.util.DeepLinkMapper
import lib.editor.segmentation.util.RxUtils
import lib.editor.segmentation.util.SlideAnimationHelper
import lib.editor.segmentation.util.bitmap.PictureLoader

// The controller's panels (view_segmentation_controller), looked up by their ids.
private val View.spiralSelectionView: ImageSpiralSelectionView get() = requireViewById(R.id.spiralSelectionView)
/**
 * Each access runs a fresh lookup on the receiver, and requireViewById throws if the id is not in
 * that view's hierarchy.
 */
private val View.backgroundSelectionView: ImageBackgroundSelectionView get() = requireViewById(R.id.backgroundSelectionView)
private val View.blurControllerView: ImageBlurControllerView get() = requireViewById(R.id.blurControllerView)
private val View.motionControllerView: ImageMotionControllerView get() = requireViewById(R.id.motionControllerView)

class SegmentationFragment : Fragment() {

    // Stays null until initializeViewModels runs with an attached activity, which is why most
    // callers use safe calls.
    private var segmentationViewModel: SegmentationViewModel? = null

    // Assigned in onCreateView, so any member that touches it, including delayed handler
    // callbacks, must run after the view is created.
    internal lateinit var binding: FragmentSegmentationBinding

    private lateinit var spiralViewModel: SpiralViewModel
    internal lateinit var backgroundViewModel: BackgroundViewModel

    private lateinit var intentImageLoader: IntentImageLoader

    // Holds the segmentation event subscription and the touch subscription; they are cleared only
    // in onDestroy, not when the view is destroyed.
    private val disposables = CompositeDisposable()
    // Kept apart from disposables so that startSaving can cancel an earlier save before it starts
    // a new one.
    private var saveDisposable: Disposable? = null

    private var bitmapSaver: BitmapSaver? = null

    private var bannerAd: AdBanner? = null

    // Replaced in onCreate from the arguments; its tab picks the initial segmentation type in the
    // view model, the controller and the tab state.
    private var deepLinkData = SegmentationDeepLinkData()

    private var tabConfig = SegmentationTabConfig.default()
    private var adsConfig: SegmentationAdsConfig = SegmentationAdsConfig()
    // Used only to post the delayed key-listener changes; onDestroy removes whatever is still
    // pending.
    private val handler: Handler = Handler()

    // The input picture, set by setPicture or reloaded from picturePath in onViewCreated; the save
    // result hands this same bitmap back to resultListener.
    private var bitmap: Bitmap? = null
    // Only this path survives in the saved instance state, not the bitmap itself.
    private var picturePath: String? = null

    private var resultListener: (SegmentationResult.() -> Unit)? = null
    private var backListener: (() -> Unit)? = null
    private var errorListener: ((Throwable) -> Unit)? = null
    private var pathListener: ((String) -> Unit)? = null

    fun setPathListener(pathListener: (String) -> Unit) {
        this.pathListener = pathListener
    }

    fun setResultListener(resultListener: (SegmentationResult.() -> Unit)?) {
        this.resultListener = resultListener
    }

    // Must be called before onViewCreated and onActivityCreated, because both read the bitmap
    // field then; a later call is not pushed to the views.
    fun setPicture(picture: Bitmap, path: String?) {
        bitmap = picture
        picturePath = path
    }

    fun setBackListener(backListener: (() -> Unit)?) {
        this.backListener = backListener
    }

    fun setErrorListener(errorListener: ((Throwable) -> Unit)?) {
        this.errorListener = errorListener
    }

    // The lambdas read spiralViewModel only when they fire, so they can be registered in
    // onViewCreated, before the view models exist in onActivityCreated.
    private fun initializeSpiralView() {
        binding.segmentationControllerView.spiralSelectionView.apply {
            setItemListener { position, viewState ->
                if (binding.saveViewState?.isLoading() == true) return@setItemListener
                AnalyticsTracker.logShapeSelected(viewState.shapeDataModel.shape.shapeId.toString())
                spiralViewModel.selectItem(position, viewState)
            }
            setHueProgressListener {
                spiralViewModel.setHue(it)
            }
            setSpiralSaturationProgressListener {
                binding.segmentationView.setSpiralSaturation(it)
            }
        }
    }

    private fun setSpiralItemConfiguration() {
        binding.segmentationControllerView.spiralSelectionView.setItemViewConfiguration(spiralViewModel.getItemViewConfiguration())
    }

    // Picking a background resets the blur controller before the selection goes to the view model,
    // so every new background starts with a fresh blur setting.
    private fun initializeBackgroundView() {
        binding.segmentationControllerView.backgroundSelectionView.apply {
            setItemListener { selectedPosition, viewState ->
                if (binding.saveViewState?.isLoading() == true) return@setItemListener
                AnalyticsTracker.logBackgroundSelected(viewState.backgroundItem.backgroundId.toString())
                binding.segmentationControllerView.blurControllerView.reset()
                backgroundViewModel.selectItem(selectedPosition, viewState)
            }
            setBackgroundSaturationProgressListener {
                binding.segmentationView.setBackgroundSaturation(it)
            }
        }
    }

    private fun setBackgroundItemConfiguration() {
        binding.segmentationControllerView.backgroundSelectionView.setItemViewConfiguration(
            backgroundViewModel.getItemViewConfiguration()
        )
    }

    private fun initializeBlurView() {
        binding.segmentationControllerView.blurControllerView.apply {
            setBlurProgressListener {
                binding.segmentationView.setBlurLevel(it, false)
            }
        }
    }

    private fun initializeMotionView() {
        binding.segmentationControllerView.motionControllerView.apply {
            setDensityProgressListener {
                binding.segmentationView.setMotionDensity(it)
            }
            setAlphaProgressListener {
                binding.segmentationView.setMotionAlpha(it)
            }
        }
    }

    private fun initializeControllerState() {
        // The controller gets both the tab configuration from the arguments and the deep-linked
        // starting tab.
        binding.segmentationControllerView.setInitialViewState(
            SegmentationInitialState(
                tabConfig,
                DeepLinkMapper.toSegmentationType(deepLinkData.tab)
            )
        )
    }

    // Uses the bitmap field as it stands in onViewCreated, which is after any restore from the
    // saved path. Saturation changes made inside the canvas are mirrored back to the background
    // panel's control.
    private fun initializeSegmentationView() {
        binding.segmentationView.apply {
            setBitmap(bitmap)
            setDeepLinkData(deepLinkData)
            setBackgroundSaturationChangeListener {
                binding.segmentationControllerView.backgroundSelectionView.setSaturation(it)
            }
        }
    }

    private fun initializeTabListeners() {
        binding.segmentationControllerView.apply {

            setShowInterstitialListener {
                showInterstitial()
            }

            // A tab change updates the view model and the canvas, hides any onboarding and
            // re-binds the tab state at once. The motion onboarding is shown here only once
            // segmentation is ready; the event subscription in observeSegmentationViewModel covers
            // the case where results arrive while the motion tab is already open.
            setCurrentSegmentationTypeChangeListener {
                AnalyticsTracker.logTabSelected(it.toString())

                segmentationViewModel?.setSegmentationType(it)
                binding.segmentationView.setCurrentSegmentationType(it)

                binding.onboardingView.hideOnBoarding()
                binding.setSegmentationTabState(SegmentationTabState(it))
                binding.executePendingBindings()

                if (segmentationViewModel?.isSegmentationReady() == true) {
                    if (it == SegmentationType.MOTION) {
                        binding.onboardingView.showOnBoarding(OnBoardType.MOTION)
                    }
                }
            }

            // Reselecting a tab only re-applies the type to the canvas; it is not logged and the
            // binding state is left unchanged.
            setCurrentSegmentationTypeReselectListener {
                binding.segmentationView.setCurrentSegmentationType(it)
            }
        }
    }

    // All three view models are scoped to this fragment. The spiral and background factories share
    // the repository of the segmentation view model, so that one must be created first. Without an
    // attached activity nothing is created and the lateinit fields stay unset.
    private fun initializeViewModels() {
        activity?.let {
            segmentationViewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(it.application)
            ).get(SegmentationViewModel::class.java).apply {
                setSegmentationType(DeepLinkMapper.toSegmentationType(deepLinkData.tab))
                setAdsConfig(adsConfig)
            }

            val spiralFactory = SpiralViewModelFactory(
                segmentationViewModel!!.getSegmentationRepository(),
                deepLinkData,
                it.application
            )

            spiralViewModel =
                ViewModelProvider(this, spiralFactory).get(SpiralViewModel::class.java)

            val backgroundFactory = BackgroundViewModelFactory(
                segmentationViewModel!!.getSegmentationRepository(),
                deepLinkData,
                it.application
            )

            backgroundViewModel =
                ViewModelProvider(this, backgroundFactory).get(BackgroundViewModel::class.java)
        }
    }

    // Opens the crop screen on top of the activity's croppy_container and adds it to the back
    // stack. Aspect-ratio changes are allowed, but the filter leaves only ASPECT_INS_1_1 in the
    // list. The apply and cancel handlers are given the crop fragment itself.
    // commitAllowingStateLoss lets the transaction go through even after state has been saved, for
    // example when it comes from onActivityResult.
    private fun launchCroppy(selectedBitmap: Bitmap) {
        val cropFragment: ImageCropFragment = ImageCropFragment.newInstance(
            cropRequest = CropRequest(
                canChangeAspectRatio = true,
                aspectRatios = AspectRatio.values().filter{ it == AspectRatio.ASPECT_INS_1_1}
            )
        ).apply {
            setBitmap(selectedBitmap)
            setOnApplyClicked(SegmentationFragmentLaunchCroppyInlinedApplyLambda1(this, this@SegmentationFragment, selectedBitmap))
            setOnCancelClicked(SegmentationFragmentLaunchCroppyClosure2x2(this))
        }

        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .add(R.id.croppy_container, cropFragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    // Needs the view model's banner flag, so it must run after initializeViewModels; it also
    // requires the host to be an AppCompatActivity.
    private fun initializeBannerAd() {
        if (segmentationViewModel?.isBannerAdEnabled() == true) {
            activity?.let {
                bannerAd = AdBanner(
                    it as AppCompatActivity,
                    R.id.bannerAd
                )
            }
        }
    }

    // A null or recycled bitmap is not submitted and goes to errorListener as an
    // IllegalArgumentException, for example after a restore where no path was saved.
    private fun submitBitmap() {
        val currentBitmap = bitmap
        if (currentBitmap != null && !currentBitmap.isRecycled) {
            segmentationViewModel?.setBitmap(currentBitmap)
        } else {
            errorListener?.invoke(IllegalArgumentException("Given bitmap is null!!"))
        }
    }

    private fun observeBackgroundViewModel() {
        backgroundViewModel.getListViewStateLiveData().observe(viewLifecycleOwner, Observer {
            binding.segmentationControllerView.backgroundSelectionView.setListViewState(it)
        })
        backgroundViewModel.getChangeViewStateLiveData().observe(viewLifecycleOwner, Observer {
            binding.segmentationControllerView.backgroundSelectionView.setChangeViewState(it)
        })
        // Both observers of selected items pass the same combined flag, so the premium state
        // reflects premium picks in either the background list or the spiral list, whichever
        // changed last.
        backgroundViewModel.getSelectedItemViewStateLiveData().observe(viewLifecycleOwner, Observer {
            binding.segmentationControllerView.backgroundSelectionView.setSelectedItemViewState(it)
            segmentationViewModel?.updatePremiumState(
                it.isPremium(),
                backgroundViewModel.hasPremiumItemSelected() || spiralViewModel.hasPremiumItemSelected()
            )
        })
        backgroundViewModel.getLoadResultViewStateLiveData().observe(viewLifecycleOwner, Observer {
            binding.segmentationView.setBackgroundLoadResult(it.result.loadResult)

            // Onboarding for backgrounds appears only for loaded items whose origin is not NONE.
            if (it.result.item.origin != Origin.NONE) {
                binding.onboardingView.showOnBoarding(OnBoardType.BACKGROUND)
            }
        })
        backgroundViewModel.getPermissionLiveData().observe(viewLifecycleOwner, PermissionGrantedObserver(backgroundViewModel, this))
    }

    private fun observeSegmentationViewModel() {

        segmentationViewModel!!.getSegmentationStateLiveData().observe(viewLifecycleOwner, Observer {
            binding.setSegmentationState(it)
            binding.executePendingBindings()
        })

        segmentationViewModel!!.getActionStateLiveData().observe(viewLifecycleOwner, Observer {
            binding.setActionState(it)
            binding.executePendingBindings()
        })

        // Repository events are observed on the main thread and bound together with the previous
        // event result from the view model, so the layout can compare the two. A Motion result
        // triggers motion onboarding only while the motion tab is selected.
        disposables.add(
            segmentationViewModel!!
                .getSegmentationRepository()
                .getEventResultObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.setSegmentationViewState(
                        SegmentationViewState(
                            segmentationEventResult = it,
                            previouslySegmentationEventResult = segmentationViewModel?.getPreviousEventResult()
                        )
                    )
                    binding.executePendingBindings()

                    if (it is SegmentationEventResult.Motion) {
                        if (!binding.segmentationControllerView.isMotionTabSelected()) return@subscribe
                        binding.onboardingView.showOnBoarding(OnBoardType.MOTION)
                    }
                }
        )
    }

    private fun observeSpiralViewModel() {
        spiralViewModel.getListViewStateLiveData().observe(viewLifecycleOwner, Observer {
            binding.segmentationControllerView.spiralSelectionView.setListViewState(it)
        })
        spiralViewModel.getChangeViewStateLiveData().observe(viewLifecycleOwner, Observer {
            binding.segmentationControllerView.spiralSelectionView.setChangeViewState(it)
        })
        spiralViewModel.getSelectedItemViewStateLiveData().observe(viewLifecycleOwner, Observer {
            binding.segmentationControllerView.spiralSelectionView.setSelectedItemViewState(it)
            segmentationViewModel?.updatePremiumState(
                it.isPremium(),
                backgroundViewModel.hasPremiumItemSelected() || spiralViewModel.hasPremiumItemSelected()
            )
        })
        spiralViewModel.getShapeLoadResultLiveData().observe(viewLifecycleOwner, Observer {
            binding.segmentationView.setShapeLoadResult(it.result.loadResult)
        })
        spiralViewModel.getColorFilterLiveData().observe(viewLifecycleOwner, Observer {
            binding.segmentationView.setShapeColorFilter(it.colorFilter)
        })
    }

    // A running save is disposed first, so at most one save subscription is alive at a time.
    // Without a saver, which is created only in onActivityCreated, the error goes to errorListener
    // and nothing starts.
    private fun startSaving() {
        saveDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        bitmapSaver ?: run {
            errorListener?.invoke(RuntimeException("Bitmap saver can not be initialized"))
            return
        }

        // The loading state set here also blocks item taps in the spiral and background panels
        // until a later state replaces it.
        binding.setSaveViewState(SaveViewState(Resource.loading(null)))
        binding.executePendingBindings()

        SlideAnimationHelper.show(binding.layoutMainLoading)

        // The rendered bitmap is mapped into a save through ImageSaveMapper on the io scheduler.
        // Each emitted Resource is bound; only success or error hides the loading panel and calls
        // the matching listener, while loading emissions just update the binding.
        bitmapSaver?.let { saver ->
            saveDisposable = binding.segmentationView.resultBitmapObservable
                .flatMap(ImageSaveMapper(saver, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.setSaveViewState(SaveViewState(it))
                    binding.executePendingBindings()

                    if (it.isSuccess) {
                        SlideAnimationHelper.hide(binding.layoutMainLoading)

                        // The path of the saved file is passed together with the input bitmap, not
                        // the rendered one.
                        resultListener?.invoke(SegmentationResult(bitmap, it.data?.savedPath))
                    } else if (it.isError) {
                        SlideAnimationHelper.hide(binding.layoutMainLoading)
                        errorListener?.invoke(it.error!!)
                    }
                }
        }
    }

    // Gathers the current shape and background ids and every slider value into one log entry; it
    // runs before startSaving, so the entry is logged even if the save then fails.
    private fun reportEdit() {
        val shapeOrder =
            spiralViewModel.getSelectedShapeId()

        val selectedBackgroundState =
            backgroundViewModel.getSelectedBackgroundId()

        val segmentationLog = SegmentationLog(
            shapeOrder = shapeOrder,
            selectedBackgroundState = selectedBackgroundState,
            motionDensity = binding.segmentationControllerView.motionControllerView.getCurrentMotionDensity(),
            motionAlpha = binding.segmentationControllerView.motionControllerView.getCurrentMotionAlpha(),
            blurLevel = binding.segmentationControllerView.blurControllerView.getCurrentBlurLevel(),
            spiralSaturation = binding.segmentationControllerView.spiralSelectionView.getCurrentSpiralSaturation(),
            backgroundSaturation = binding.segmentationControllerView.backgroundSelectionView.getCurrentBackgroundSaturation()
        )

        AnalyticsTracker.logSave(segmentationLog)
    }

    // Returns without showing an ad if there is no view model yet, interstitials are off, or the
    // fragment is detached.
    private fun showInterstitial() {
        val viewModel = segmentationViewModel ?: return

        if (!viewModel.isInterstitialAdEnabled()) {
            return
        }

        val fragmentActivity = activity ?: return
        AdInterstitial.showInterstitial(fragmentActivity)
    }

    // May be called before the view models exist; the stored config is then applied in
    // initializeViewModels. A banner is created only in initializeBannerAd, so this call can
    // disable an existing banner but never creates one.
    fun updateAdsConfig(segmentationAdsConfig: SegmentationAdsConfig) {
        adsConfig = segmentationAdsConfig
        segmentationViewModel?.setAdsConfig(adsConfig)

        if (!segmentationAdsConfig.isBannerAdEnabled()) {
            bannerAd?.disable()
        }
    }

    // The order matters: view models first, then item configuration and observers that use them,
    // then the bitmap submission, then the banner, which reads the view model's ad flag.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        intentImageLoader =
            IntentImageLoader(requireContext()).apply {
                setListener(EmptyCallback)
            }

        initializeViewModels()
        setSpiralItemConfiguration()
        setBackgroundItemConfiguration()
        observeSpiralViewModel()
        observeBackgroundViewModel()
        observeSegmentationViewModel()
        submitBitmap()
        initializeBannerAd()

        activity?.let {
            bitmapSaver = BitmapSaver(it.applicationContext)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1967 that carries data is handled; anything
        // else is ignored.
        if (!(requestCode == 1967 && resultCode == Activity.RESULT_OK && data != null)) {
            return
        }
        intentImageLoader.handleIntent(data)
        launchCroppy(
            ImageDecoder.decodeSampledBitmap(
                intentImageLoader.uri,
                1200
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to defaults. The tab config is read with getSerializable and
        // a nullable cast, so an absent key also yields the default.
        deepLinkData = arguments?.getParcelable("KEY_BUNDLE_DEEPLINK")
            ?: SegmentationDeepLinkData()
        adsConfig = arguments?.getParcelable("KEY_BUNDLE_ADS_CONFIG") ?: SegmentationAdsConfig()
        tabConfig = arguments?.getSerializable("KEY_BUNDLE_SEGMENTATION_TAB_CONFIG") as SegmentationTabConfig?
            ?: SegmentationTabConfig.default()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates with the fragment's own context and does not attach to the container; the
        // fragment manager adds the root view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_segmentation,
            container,
            false
        )

        binding.segmentationControllerView.setupInitialSegmentationTab(
            DeepLinkMapper.toSegmentationType(
                deepLinkData.tab
            )
        )

        binding.root.apply {
            // The root must be focusable and focused, or the back key never reaches its key
            // listener.
            isFocusableInTouchMode = true
            requestFocus()

            setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (binding.segmentationControllerView.canHandleBack()) {
                            binding.segmentationControllerView.handleBack()

                            return@setOnKeyListener true
                        }
                    }

                    false
                } else {
                    false
                }
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        RxUtils.dispose(disposables)
        RxUtils.dispose(saveDisposable)
        // Removing pending callbacks stops a delayed key-listener change from touching the binding
        // after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Both directions wait 300 ms through the handler. Showing the fragment again also
        // refreshes the controller's view state.
        if (hidden) {
            detachKeyListenerDelayed()
        } else {
            attachKeyListenerDelayed()
            binding.segmentationControllerView.refreshViewState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("KEY_PICTURE_PATH", picturePath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setSaveViewState(SaveViewState(null))

        binding.setSegmentationTabState(
            SegmentationTabState(
                DeepLinkMapper.toSegmentationType(deepLinkData.tab)
            )
        )

        binding.setSegmentationViewState(SegmentationViewState.empty())

        // Only a non-empty saved path reloads the bitmap; otherwise the bitmap field keeps
        // whatever setPicture gave it, which may be null.
        savedInstanceState?.let {
            picturePath = it.getString("KEY_PICTURE_PATH")
            if (!picturePath.isNullOrEmpty()) {
                bitmap = picturePath?.let { path -> PictureLoader.load(path, 1200) }
            }
        }

        initializeTabListeners()
        initializeSpiralView()
        initializeBackgroundView()
        initializeMotionView()
        initializeBlurView()
        initializeControllerState()
        initializeSegmentationView()

        disposables.add(
            binding.segmentationView.touchingObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Null states are skipped. Touching the canvas hides the controls and going
                    // idle shows them again.
                    when (it ?: return@subscribe) {
                        SegmentationViewTouchingState.TOUCH -> {
                            binding.segmentationControllerView.hideControls()
                        }

                        SegmentationViewTouchingState.IDLE -> {
                            binding.segmentationControllerView.showControls()
                        }

                        else -> {
                        }
                    }
                }
        )

        binding.saveButton.setOnClickListener {
            // When the action state handles the click itself, neither the analytics log nor the
            // save runs.
            if (binding.actionState?.handleSaveClick(it.context) == true) {
                return@setOnClickListener
            }

            reportEdit()
            startSaving()
        }

        binding.shareButton.setOnClickListener {
            // Without an action state, the share listener gets an empty string.
            pathListener?.invoke(binding.actionState?.path ?: "")
        }

        binding.backButton.setOnClickListener {
            backListener?.invoke()
        }
    }

    private fun detachKeyListenerDelayed() {
        handler.postDelayed({
            binding.root.setOnKeyListener(null)
        }, 300)
    }

    private fun attachKeyListenerDelayed() {
        handler.postDelayed({
            // Sets the same back-key behaviour as onCreateView, so showing the fragment again
            // restores what hiding it removed.
            binding.root.setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (binding.segmentationControllerView.canHandleBack()) {
                            binding.segmentationControllerView.handleBack()

                            return@setOnKeyListener true
                        }
                    }

                    false
                } else {
                    false
                }
            }
        }, 300)
    }

    companion object {

        /**
         * The keys written here must match those read in onCreate; a null deep link is stored as a
         * default instance, so onCreate always finds one.
         */
        fun newInstance(
            segmentationTabConfig: SegmentationTabConfig,
            deepLinkData: SegmentationDeepLinkData?,
            segmentationAdsConfig: SegmentationAdsConfig
        ) = SegmentationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_BUNDLE_DEEPLINK", deepLinkData ?: SegmentationDeepLinkData())
                putParcelable("KEY_BUNDLE_ADS_CONFIG", segmentationAdsConfig)
                putSerializable("KEY_BUNDLE_SEGMENTATION_TAB_CONFIG", segmentationTabConfig)
            }
        }
    }
}
