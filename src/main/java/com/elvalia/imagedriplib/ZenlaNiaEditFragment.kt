/*
 * Hosts the drip editor. onCreate builds the file box and Zalvevex. onViewCreated picks the first
 * tab, hands the photo to the overlay view and the view model, and starts the segmentation, drip
 * catalogue and background catalogue streams. Picking a drip or background starts a load whose
 * first finished result goes to the overlay view, while picking a colour recolours the drip there
 * directly. The picked drip, background and colour sit in fields read by both applyResult and
 * onSaveInstanceState, and saved ids take precedence over the deep link's when items are picked
 * again after re-creation.
 */
package com.elvalia.imagedriplib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.drip.binding.MainScreenBinding
import app.quarevo.BackgroundsDataDownloader
import app.drip.files.DripDataDownloader
import bitmapsave.BitmapSaveRequest
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.deeplinklib.model.DeepLinkResult
import app.drip.toSegmentationType
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.imagedriplib.view.background.backgroundloader.AssetBackgroundLoader
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
import com.elvalia.imagedriplib.view.background.backgroundloader.EmptyBackgroundLoader
import com.elvalia.imagedriplib.view.background.backgroundloader.RemoteBackgroundLoader
import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel
import com.elvalia.imagedriplib.view.background.zalvevex.BackgroundDataLoader
import com.elvalia.imagedriplib.view.drip.colorpicker.DripColor
import com.elvalia.imagedriplib.view.drip.colorpicker.DripColorItemProvider
import com.elvalia.imagedriplib.view.drip.driploader.AssetDripLoader
import com.elvalia.imagedriplib.view.drip.driploader.DripResult
import com.elvalia.imagedriplib.view.drip.driploader.EmptyDripLoader
import com.elvalia.imagedriplib.view.drip.driploader.RemoteDripLoader
import com.elvalia.imagedriplib.view.drip.model.DripDataModel
import com.elvalia.imagedriplib.view.drip.zalvevex.DripDataLoader
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import config.AppVersionProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The drip editor (layout fragment_drip_edit): the photo with the drip effect over the person
 * mask, the drip list with its colour row, the background list; apply saves the picture and hands
 * it to the result callback, or asks for PRO (the PRO callback, with the item's id) while a free
 * user has a PRO drip or background picked; cancel calls the close callback.
 */
class ZenlaNiaEditFragment : Fragment() {

    private lateinit var binding: MainScreenBinding
    private lateinit var mainViewModel: DripMainViewModel

    /**
     * The host's photo is not written to the bundle, so after re-creation the view model's bitmap
     * or the file at the saved path takes its place.
     */
    private var initialBitmap: Bitmap? = null

    /**
     * Host callbacks live in plain fields, so a re-created fragment has none until the host sets
     * them again. Each is invoked with ?., so an unset one is skipped.
     */
    private var onResultCallback: ((ZenlaNiaResult) -> Unit)? = null
    private var onCloseCallback: (() -> Unit)? = null
    private var onProCallback: ((String) -> Unit)? = null
    private var onErrorCallback: ((Throwable) -> Unit)? = null

    /**
     * Holds the segmentation, catalogue and save subscriptions. clear in onDestroyView disposes
     * them but leaves the container usable when the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * The drip and background loads are kept apart, so a new pick disposes only the previous load
     * of its own kind.
     */
    private var dripLoadDisposable: Disposable? = null
    private var backgroundLoadDisposable: Disposable? = null

    private lateinit var fileBox: FileBox
    private lateinit var zalvevex: Zalvevex

    /**
     * Restored in onCreate. onSaveInstanceState falls back to these values for any pick still
     * null.
     */
    private var savedState = ZenlaNiaEditFragmentSavedState()
    /**
     * Passed to the view model's setBitmap. It is written to the bundle so a re-created fragment
     * passes the same key.
     */
    private lateinit var maskBitmapFileKey: String

    /**
     * Null until an item is picked. The catalogue callbacks select a default only while the
     * matching field is still null.
     */
    private var selectedDrip: DripDataModel? = null
    private var selectedBackground: BackgroundDataModel? = null
    private var selectedColor: DripColor? = null

    /**
     * Has effect only when called before onViewCreated. A null here falls back to the view model's
     * bitmap, then to the saved path.
     */
    fun setInitialBitmap(bitmap: Bitmap?) {
        initialBitmap = bitmap
    }

    fun setOnResultCallback(onResultCallback: ((ZenlaNiaResult) -> Unit)?) {
        this.onResultCallback = onResultCallback
    }

    fun setOnCloseCallback(onCloseCallback: (() -> Unit)?) {
        this.onCloseCallback = onCloseCallback
    }

    fun setOnProCallback(onProCallback: ((String) -> Unit)?) {
        this.onProCallback = onProCallback
    }

    fun setOnErrorCallback(onErrorCallback: ((Throwable) -> Unit)?) {
        this.onErrorCallback = onErrorCallback
    }

    /**
     * Writes into the existing arguments, so it does nothing on a fragment that has none.
     */
    fun updateAdsConfig(dripAdsConfig: DripAdsConfig) {
        arguments?.putParcelable(KEY_BUNDLE_ADS_CONFIG, dripAdsConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = ZenlaNiaEditFragmentSavedState.from(savedInstanceState)
        // Reuses the saved key after re-creation; otherwise it builds a new one from "drip_" and
        // the current millisecond count.
        maskBitmapFileKey = savedInstanceState?.getString(KEY_MASK_BITMAP_FILE_KEY) ?: "drip_" + System.currentTimeMillis()
        // Both are built on the application context rather than the fragment's. zalvevex is
        // destroyed in onDestroy.
        fileBox = FileBoxProvider.create(requireContext().applicationContext, FileBoxConfig.createDefault())
        zalvevex = Zalvevex.Builder(requireContext().applicationContext).fileBox(fileBox).build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drip_edit, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it outlives a configuration change and
        // keeps the photo through it.
        mainViewModel = ViewModelProvider(this)[DripMainViewModel::class.java]

        // requireArguments throws when no arguments were set, and the cast assumes the tab config
        // key holds a DripSegmentationTabConfig.
        val tabConfig = requireArguments().getSerializable(KEY_BUNDLE_TAB_CONFIG) as DripSegmentationTabConfig
        val deepLinkData = requireArguments().getParcelable<DeepLinkResult.DripDeepLinkData>(KEY_BUNDLE_DEEPLINK_DATA)
        // The deep link's tab opens first when the config has it (colour is on the background tab).
        val linkedType = deepLinkData?.tab?.toSegmentationType() ?: DripSegmentationType.DRIP_OVERLAY
        // Example: a deep link to DRIP_BACKGROUND with a config listing only DRIP_OVERLAY opens
        // DRIP_OVERLAY, the config's first type. An empty config also falls back to DRIP_OVERLAY.
        val firstType = linkedType.takeIf { tabConfig.segmentationTypes.contains(it) }
            ?: tabConfig.segmentationTypes.firstOrNull() ?: DripSegmentationType.DRIP_OVERLAY

        // Each tab change rebinds a new DripTabState, which drives the toolbar's visibility. The
        // controller starts on the same first type.
        binding.setMainTab(DripTabState(firstType))
        binding.setOverlayState(OverlayState(resources.getDimensionPixelSize(R.dimen.drip_controller_height)))
        binding.dripController!!.setTabSelectedListener { binding.setMainTab(DripTabState(it)) }
        binding.dripController!!.setInitialViewState(ControllerInitialViewState(firstType, tabConfig))

        // Source order is the host's bitmap, then the view model's after a configuration change,
        // then the file at the saved path.
        val bitmap = initialBitmap ?: mainViewModel.getBitmap()
            ?: savedState.picturePath?.let { BitmapFactory.decodeFile(it) }
        binding.overlayView!!.setImageBitmap(bitmap)
        // The view model receives the photo only once; a surviving view model keeps its bitmap and
        // key.
        if (mainViewModel.getBitmap() == null) {
            mainViewModel.setBitmap(initialBitmap, savedState.picturePath, maskBitmapFileKey)
        }

        // The progress bar stays visible until segmentation completes. The mask is then handed to
        // the overlay view, which from then on draws the person over the background and drip.
        disposables.add(
            mainViewModel.getSegmentationLoader().loadSegmentationResult()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    (binding as? app.drip.binding.MainScreenBindingImpl)?.progressBar?.visibility = if (result is SegmentationResult.Completed) View.GONE else View.VISIBLE
                    if (result is SegmentationResult.Completed) {
                        binding.overlayView!!.setMaskBitmap(result.maskBitmap)
                    }
                }
        )

        // A saved pick takes precedence over the deep link's, so a re-created editor keeps the
        // user's choices.
        setupColors(savedState.colorId ?: deepLinkData?.colorId)
        setupDrips(savedState.selectedDripId ?: deepLinkData?.dripId)
        setupBackgrounds(savedState.backgroundId ?: deepLinkData?.backgroundId)

        binding.cancelButton!!.setOnClickListener { onCloseCallback?.invoke() }
        binding.applyButton!!.setOnClickListener { applyResult() }
    }

    private fun setupColors(selectedColorId: String?) {
        val colorPicker = binding.dripController!!.binding.colorPicker!!
        val items = DripColorItemProvider.instance.colorItems
        colorPicker.setColorSelectedListener { color ->
            selectedColor = color
            binding.overlayView!!.setDripColor(color)
        }
        colorPicker.setItems(items)
        // An id absent from the items makes indexOfFirst return -1, and then nothing is selected.
        selectedColorId?.let { id -> items.indexOfFirst { it.dripColor.colorId == id }.takeIf { it != -1 }?.let(colorPicker::select) }
    }

    private fun setupDrips(selectedDripId: String?) {
        val dripSelection = binding.dripController!!.binding.dripSelection!!
        dripSelection.setItemSelectedListener { loadDrip(it) }
        // Loading emissions are filtered out, so only finished data reaches the list. Null data
        // gives an empty list.
        disposables.add(
            DripDataLoader(zalvevex).loadDripData()
                .filter { !it.isLoading }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    val drips = resource.data?.dripDataModelList.orEmpty()
                    // A drip whose premium flag is null counts as free.
                    mainViewModel.updateDripProCount(drips.count { it.drip.premium == true })
                    dripSelection.setItems(drips)
                    val index = drips.indexOfFirst { it.drip.dripId == selectedDripId }
                    // Picks the saved or linked drip, else item 0, and only while nothing is
                    // picked yet, so a later catalogue emission does not replace the user's
                    // choice.
                    if (selectedDrip == null) dripSelection.select(if (index == -1) 0 else index)
                }, { onErrorCallback?.invoke(it) })
        )
    }

    private fun setupBackgrounds(selectedBackgroundId: String?) {
        val backgroundSelection = binding.dripController!!.binding.backgroundSelection!!
        backgroundSelection.setItemSelectedListener { loadBackground(it) }
        disposables.add(
            BackgroundDataLoader(zalvevex).loadBackgroundData()
                .filter { !it.isLoading }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    val catalogue = resource.data?.backgroundDataModelList.orEmpty()
                    mainViewModel.updateBgProCount(catalogue.count { it.background.premium == true })
                    // The empty background (the plain one in a colour) comes first.
                    val backgrounds = listOf(BackgroundDataModel.empty()) + catalogue
                    backgroundSelection.setItems(backgrounds)
                    // Index 0 is the empty background, so a matched catalogue item sits one place
                    // after its catalogue position.
                    val index = backgrounds.indexOfFirst { it.background.backgroundId == selectedBackgroundId }
                    if (selectedBackground == null) backgroundSelection.select(if (index == -1) 0 else index)
                }, { onErrorCallback?.invoke(it) })
        )
    }

    /**
     * The pick and its PRO flag are recorded before loading, so apply sees the new drip even while
     * its art is still loading.
     */
    private fun loadDrip(dripDataModel: DripDataModel) {
        selectedDrip = dripDataModel
        mainViewModel.onDripItemSelected(dripDataModel.drip.dripId.orEmpty(), dripDataModel.drip.premium == true)
        val segmentationLoader = mainViewModel.getSegmentationLoader()
        // Origin picks the loader: NONE uses the empty loader, ASSET the asset loader, and REMOTE
        // the remote loader with a downloader over the file box.
        val load: Observable<out DripResult> = when (dripDataModel.origin) {
            Origin.NONE -> EmptyDripLoader(segmentationLoader).loadDrip(dripDataModel.drip)
            Origin.ASSET -> AssetDripLoader(segmentationLoader).loadDrip(dripDataModel.drip)
            Origin.REMOTE -> RemoteDripLoader(segmentationLoader, DripDataDownloader(fileBox)).loadDrip(dripDataModel.drip)
        }
        // Disposing the previous load first keeps a slow earlier pick from overwriting a later one
        // in the overlay view.
        dripLoadDisposable?.dispose()
        // Only the first completed result is delivered, and it arrives on the main thread, where
        // the overlay view redraws.
        dripLoadDisposable = load
            .filter { it.isCompleted() }
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.overlayView!!.setDripLoadResult(it) }, { onErrorCallback?.invoke(it) })
    }

    /**
     * Mirrors loadDrip: the pick is recorded first, the previous background load is disposed, and
     * the first ready result goes to the overlay view.
     */
    private fun loadBackground(backgroundDataModel: BackgroundDataModel) {
        selectedBackground = backgroundDataModel
        mainViewModel.onBgItemSelected(backgroundDataModel.background.backgroundId.orEmpty(), backgroundDataModel.background.premium == true)
        val segmentationLoader = mainViewModel.getSegmentationLoader()
        val background = backgroundDataModel.background
        val load: Observable<out BackgroundLoadResult> = when (backgroundDataModel.origin) {
            Origin.NONE -> EmptyBackgroundLoader(segmentationLoader).loadBackground(background)
            Origin.ASSET -> AssetBackgroundLoader(segmentationLoader).loadBackground(background)
            Origin.REMOTE -> RemoteBackgroundLoader(segmentationLoader, BackgroundsDataDownloader(fileBox)).loadBackground(background)
        }
        backgroundLoadDisposable?.dispose()
        backgroundLoadDisposable = load
            .filter { it.isReady() }
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.overlayView!!.setBackgroundLoadResult(it) }, { onErrorCallback?.invoke(it) })
    }

    /**
     * The user counts as PRO when the app is premium or a reward was granted under this module's
     * name.
     */
    private fun isProUser(): Boolean =
        AppVersionProvider.isPremium(requireContext()) || RewardManager.isRewarded(MODULE_NAME)

    /**
     * Null and false both count as free.
     */
    private fun isLocked(premium: Boolean?): Boolean = premium == true && !isProUser()

    private fun applyResult() {
        // The drip is checked first, so when both picks are locked the PRO callback receives the
        // drip's id.
        val lockedItemId = when {
            isLocked(selectedDrip?.drip?.premium) -> selectedDrip?.drip?.dripId
            isLocked(selectedBackground?.background?.premium) -> selectedBackground?.background?.backgroundId
            else -> null
        }
        // A locked item ends the apply without saving anything.
        if (lockedItemId != null) {
            onProCallback?.invoke(lockedItemId)
            return
        }
        // Null only when no photo is set. Before the mask arrives, it is a plain copy of the
        // photo.
        val result = binding.overlayView!!.getResultBitmap()
        if (result == null) {
            onErrorCallback?.invoke(IllegalStateException("No image"))
            return
        }
        // Saves as JPG off the main thread into the directory named by R.string.directory. On
        // success, the host gets the bitmap together with the saved file's path.
        disposables.add(
            mainViewModel.bitmapSaver.save(BitmapSaveRequest(result, ImageFileExtension.JPG, R.string.directory))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ saved ->
                    if (saved.isSuccess) {
                        onResultCallback?.invoke(ZenlaNiaResult(result, saved.data?.path))
                    } else {
                        // A failed save that carries no error of its own is reported as an
                        // IllegalStateException.
                        onErrorCallback?.invoke(saved.error ?: IllegalStateException("Not saved"))
                    }
                }, { onErrorCallback?.invoke(it) })
        )
    }

    /**
     * Current picks take precedence. A field that is still null keeps the value restored in
     * onCreate, so ids survive repeated re-creation before the catalogues load.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_MASK_BITMAP_FILE_KEY, maskBitmapFileKey)
        // The view model's path is used only when onViewCreated has run; otherwise the restored
        // path is written back unchanged.
        ZenlaNiaEditFragmentSavedState(
            if (this::mainViewModel.isInitialized) mainViewModel.getBitmapPath() else savedState.picturePath,
            selectedDrip?.drip?.dripId ?: savedState.selectedDripId,
            selectedBackground?.background?.backgroundId ?: savedState.backgroundId,
            selectedColor?.colorId ?: savedState.colorId
        ).writeTo(outState)
    }

    /**
     * Disposing here stops callbacks that touch the binding after the view is gone.
     */
    override fun onDestroyView() {
        dripLoadDisposable?.dispose()
        backgroundLoadDisposable?.dispose()
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * zalvevex was built in onCreate, so it is released in the matching onDestroy.
     */
    override fun onDestroy() {
        zalvevex.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_BUNDLE_DEEPLINK_DATA = "KEY_BUNDLE_DEEPLINK_DATA"
        private const val KEY_BUNDLE_TAB_CONFIG = "KEY_BUNDLE_TAB_CONFIG"
        private const val KEY_BUNDLE_ADS_CONFIG = "KEY_BUNDLE_ADS_CONFIG"
        private const val KEY_MASK_BITMAP_FILE_KEY = "KEY_MASK_BITMAP_FILE_KEY"
        private const val MODULE_NAME = "imagedriplib"

        /**
         * Sets the arguments that onViewCreated requires through requireArguments.
         */
        fun newInstance(
            dripDeepLinkData: DeepLinkResult.DripDeepLinkData,
            zenlaNiaTabConfig: DripSegmentationTabConfig,
            dripAdsConfig: DripAdsConfig
        ) = ZenlaNiaEditFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_BUNDLE_DEEPLINK_DATA, dripDeepLinkData)
                putSerializable(KEY_BUNDLE_TAB_CONFIG, zenlaNiaTabConfig)
                putParcelable(KEY_BUNDLE_ADS_CONFIG, dripAdsConfig)
            }
        }
    }
}
