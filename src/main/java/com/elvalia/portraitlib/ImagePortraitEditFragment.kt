/*
 * Hosts the portrait overlay editor: it shows a picture with its segmentation mask, lets the user
 * pick an overlay, a colour and a segmentation type, and hands crop, mask-edit, save, back and
 * error outcomes to callbacks set by the host. Arguments and a saved bundle are read in onCreate,
 * the binding is inflated in onCreateView, listeners are wired in onViewCreated, and
 * onActivityCreated builds the view models, subscribes to them and then passes in the starting
 * bitmap. The listeners write the user's choices into savedState. Back handling compares
 * savedState with initialState and checks saveCompleted to decide what to report.
 */
package com.elvalia.portraitlib

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.portrait.analytics.PortraitAnalytics
import app.portrait.databinding.PortraitEditorBinding
import com.elvalia.maskeditlib.ui.MaskEditFragmentRequestData
import com.elvalia.maskeditlib.ui.MaskEditFragmentResultData
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.opencvlib.OpenCVLib
import com.elvalia.portraitlib.util.onboarding.OnBoardType
import com.elvalia.portraitlib.view.main.model.Origin
import com.elvalia.portraitlib.view.main.segmentation.SegmentationResult
import com.elvalia.portraitlib.view.portrait.ImagePortraitViewModel
import com.elvalia.portraitlib.view.portrait.ImagePortraitViewModelFactory
import com.elvalia.portraitlib.view.portrait.PortraitSelectionState
import net.elvalia.analyticslib.eventbox.EventBox

import app.rx.addDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.rx.disposeSafely
import app.image2.show

import app.data.result.Resource

import app.portrait.state.PortraitItemState
import app.portrait.state.PortraitItemWrapper

class ImagePortraitEditFragment : Fragment() {

    companion object {

        private const val KEY_BUNDLE_TYPE = "KEY_BUNDLE_TYPE"
        private const val KEY_BUNDLE_TAB_CONFIG = "KEY_BUNDLE_TAB_CONFIG"
        private const val FRAGMENT_SAVED_STATE_KEY = "KEY_FRAGMENT_SAVED_STATE"
        private const val KEY_MASK_BITMAP_FILE_KEY = "KEY_MASK_BITMAP_FILE_KEY"
        private const val KEY_MASK_EDIT_RESULT_DATA = "KEY_MASK_EDIT_RESULT_DATA"

        /**
         * onCreate casts both arguments to non-null types, so an instance built without this
         * factory fails there.
         */
        fun newInstance(portraitSegmentationType: PortraitSegmentationType, portraitTabConfig: PortraitSegmentationTabConfig) =
                ImagePortraitEditFragment().apply {
                    val bundle = Bundle()
                    bundle.putSerializable(KEY_BUNDLE_TYPE, portraitSegmentationType)
                    bundle.putSerializable(KEY_BUNDLE_TAB_CONFIG, portraitTabConfig)
                    arguments = bundle
                }
    }

    /**
     * Assigned in onCreateView. Any method that reads it earlier, including applyCropRect and
     * applyEditedMask, throws.
     */
    internal lateinit var binding: PortraitEditorBinding

    internal var onResultCallback: ((PortraitFragmentResultData) -> Unit)? = null
    private var onBackCallback: ((Boolean) -> Unit)? = null
    internal var onErrorCallback: ((Throwable) -> Unit)? = null
    /**
     * Read only once, in onActivityCreated, so setInitialBitmap must be called before that step to
     * have any effect.
     */
    private var initialBitmap: Bitmap? = null

    internal var mainViewModel: PortraitMainViewModel? = null
    internal lateinit var imagePortraitViewModel: ImagePortraitViewModel

    /**
     * The save subscription is held apart from this composite so that a new save can cancel the
     * previous one without also ending the segmentation and crop subscriptions.
     */
    private val disposables = CompositeDisposable()
    private var saveDisposable: Disposable? = null

    private var tabConfig: PortraitSegmentationTabConfig = PortraitSegmentationTabConfig.createDefault()

    /**
     * Created without a looper argument, so it binds to the creating thread's looper. Its delayed
     * posts are dropped in onDestroy.
     */
    private val handler = Handler()

    /**
     * Starts as a time-based key. onViewCreated replaces it with the saved key after recreation,
     * and that runs before onActivityCreated hands it to setBitmap.
     */
    private var maskBitmapFileKey = "mask_" + System.currentTimeMillis()

    internal var savedState: ImagePortraitEditFragmentSavedState =
        ImagePortraitEditFragmentSavedState.createDefault()
    /**
     * Set in onCreate to a fresh default, so back handling compares the current choices against
     * defaults and not against any restored state.
     */
    private var initialState: ImagePortraitEditFragmentSavedState? = null
    /**
     * Becomes true once a save finishes, whether it succeeded or failed, or when the back button
     * leaves without changes. After that the back key is no longer consumed.
     */
    internal var saveCompleted = false

    /**
     * Holds the last successful segmentation. The mask-edit button does nothing while this is
     * null.
     */
    internal var segmentationSuccess : SegmentationResult.SegmentationSuccess? = null
    private var maskEditResult: MaskEditFragmentResultData? = null
    private var onEditFinishedCallback: ((PortraitEditResult) -> Unit)? = null

    private var onCropCallback: ((rectF : RectF,bitmap : Bitmap) -> Unit)? = null

    fun getOnCropCallback(): ((rectF : RectF,bitmap : Bitmap) -> Unit)? = onCropCallback
    fun setOnCropCallback(callback : ((rectF : RectF,bitmap : Bitmap) -> Unit)?) { this.onCropCallback = callback }

    /**
     * Reads only the image bounds first, so the size is known without loading pixels, then
     * allocates a one-byte-per-pixel ALPHA_8 bitmap that OpenCVLib fills from the file. For
     * example, a 1080x1920 mask takes 2,073,600 bytes. It returns null when there is no mask-edit
     * result, no path, or the file gives zero bounds.
     */
    internal fun decodeMaskBitmap(): Bitmap? {
        val maskEditResult = maskEditResult ?: return null
        val path = maskEditResult.maskFilePath ?: return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth != 0 && options.outHeight != 0) {
            val hiddenBitmap = Bitmap.createBitmap(
                options.outWidth,
                options.outHeight,
                Bitmap.Config.ALPHA_8
            )
            OpenCVLib.readBitmapFromFile(path, hiddenBitmap)
            return hiddenBitmap
        } else {
            return null
        }
    }

    /**
     * Only the save area is toggled. The crop, mask-edit and back buttons stay active.
     */
    internal fun setControlsEnabled(enabled: Boolean) {
        binding.layoutTop.isClickable = enabled
        binding.layoutTop.isEnabled = enabled
    }

    /**
     * Hide and show post with the same 300 ms delay, so a quick hide-then-show runs the clear
     * before the install.
     */
    private fun scheduleClearBackKeyListener() {
        handler.postDelayed({ clearBackKeyListener() }, 300L)
    }

    private fun scheduleInstallBackKeyListener() {
        handler.postDelayed({ installBackKeyListener() }, 300L)
    }

    /**
     * Fires only while the root view has focus, which is why focus is requested wherever this is
     * installed. Only ACTION_DOWN is handled. An expanded controller is collapsed first. After a
     * save the event is passed on. Otherwise onBackCallback receives true when savedState fails
     * matchesIdAndColor against initialState, and false when it matches.
     */
    private fun installBackKeyListener() {
        binding.root.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                if (binding.portraitControllerView.isExpanded()) {
                    binding.portraitControllerView.collapse()
                } else if (saveCompleted) {
                    return@setOnKeyListener false
                } else if (!savedState.matchesIdAndColor(initialState)) {
                    onBackCallback?.invoke(true)
                } else {
                    onBackCallback?.invoke(false)
                }
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
    }

    private fun clearBackKeyListener() {
        binding.root.setOnKeyListener(null)
    }

    private fun initColorSelectionView() {
        // Logs the colour, stores it so back checks and restoration see it, and applies it to the
        // overlay.
        binding.portraitControllerView.colorSelectionView.onColorChanged = {
            EventBox.sendEventRequest(PortraitAnalytics.portraitColorClickEvent(it.uniqueId))
            savedState.portraitColor = it
            binding.overlayView.setMaskColor(it)
        }
    }

    private fun initImagePortraitSelectionView() {
        binding.portraitControllerView.imagePortraitSelectionView.setItemViewConfiguration(imagePortraitViewModel.selectionStyle)
    }

    private fun initPortraitOverlaySelectionView() {
        // Colour selection is cleared before the view model selects the overlay. The item-selected
        // observer later re-applies savedState.portraitColor.
        binding.portraitControllerView.imagePortraitSelectionView.setItemSelectedListener { position, itemViewState ->
            binding.portraitControllerView.colorSelectionView.clearSelection()
            imagePortraitViewModel.selectPortrait(position, itemViewState)
        }
    }

    private fun initTabListeners() {
        // A new type updates the view model, the controller tabs, the overlay and the banner, and
        // hides onboarding. Reselecting the same tab only refreshes savedState and the overlay.
        binding.portraitControllerView.setSegmentationTypeSelectedListener { type, _ ->
            mainViewModel?.segmentationType = type
            binding.portraitControllerView.updateSegmentationType(type)
            binding.overlayView.setCurrentSegmentationType(type)
            binding.onBoardingGestureView.hideOnBoarding()
            savedState.portraitSegmentationType = type
            showSegmentationType(type)
        }
        binding.portraitControllerView.setSegmentationTypeReselectedListener { type, _ ->
            savedState.portraitSegmentationType = type
            binding.overlayView.setCurrentSegmentationType(type)
        }
    }

    private fun initViewModels() {
        // Both view models are scoped to this fragment. The image view model gets the main model's
        // segmentationLoader and this fragment's savedState through its factory.
        mainViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(PortraitMainViewModel::class.java)
        // The restored or argument-supplied type is copied into the main view model before the
        // image view model is built.
        mainViewModel!!.segmentationType = savedState.portraitSegmentationType
        imagePortraitViewModel = ViewModelProvider(
            this, ImagePortraitViewModelFactory(
                mainViewModel!!.segmentationLoader, savedState, requireActivity().application
            )
        ).get(ImagePortraitViewModel::class.java)
    }

    private fun observePortraitViewModel() {
        // Both observers assert non-null, so a null emission throws.
        imagePortraitViewModel.getPortraitListLiveData().observe(
                viewLifecycleOwner, FunctionObserver { portraitSelectionState: PortraitSelectionState? ->
            binding.portraitControllerView.imagePortraitSelectionView.setPortraitSelectionState(portraitSelectionState!!)
        })

        imagePortraitViewModel.getSelectionLiveData().observe(
                viewLifecycleOwner, FunctionObserver { selectedItemViewState: PortraitItemState? ->
            binding.portraitControllerView.imagePortraitSelectionView.setSelectedItemViewState(selectedItemViewState!!)
            logPortraitSelected(selectedItemViewState)
        })

        // If the overlay is already laid out, the overlay's load result is applied at once.
        // Otherwise it is handed to a layout listener.
        imagePortraitViewModel.getItemSelectedLiveData().observe(
                viewLifecycleOwner, FunctionObserver { result: PortraitItemWrapper ->
            val overlayView = binding.overlayView
            if (overlayView.isLaidOut && !overlayView.isLayoutRequested) {
                binding.overlayView.setPortraitLoadResult(result.portraitItemViewState.loadResult)
            } else {
                overlayView.addOnLayoutChangeListener(PortraitLayoutListener(this@ImagePortraitEditFragment, result))
            }
            val portraitId = result.portraitItemViewState.data.portrait.portraitId
            // A null id leaves the previous portraitId in savedState.
            if (portraitId != null) {
                savedState.portraitId = portraitId
            }
            binding.portraitControllerView.colorSelectionView.setSelectedColor(savedState.portraitColor)
            // Onboarding for the overlay gesture appears only for items whose origin is not NONE.
            if (result.portraitItemViewState.data.origin != Origin.NONE) {
                binding.onBoardingGestureView.showOnBoarding(OnBoardType.PORTRAIT_OVERLAY)
            }
        })
    }

    private fun observeSegmentationViewModel() {
        // Subscribed on io and observed on the main thread, because every branch touches views.
        disposables.add(
                mainViewModel!!.segmentationLoader.getResultStream()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { result ->
                            if (result is SegmentationResult.SegmentationSuccess) {
                                segmentationSuccess = result
                                binding.overlayView.setImageBitmap(result.originalBitmap)
                                binding.overlayView.setRawMaskBitmap(segmentationSuccess?.bitmap)
                                // A decoded edited mask, when there is one, overwrites the raw
                                // segmentation mask just set. A mask edit therefore survives a
                                // fresh segmentation result.
                                decodeMaskBitmap()?.let { binding.overlayView.setRawMaskBitmap(it) }
                            } else if (result is SegmentationResult.SegmentationError) {
                                onErrorCallback?.invoke(result.throwable)
                                // An error skips the backgroundModel update below. Results that
                                // are neither success nor error still update it.
                                return@subscribe
                            }
                            binding.backgroundModel =
                                    SegmentationState(result, mainViewModel?.segmentationType)
                            binding.executePendingBindings()
                        }
        )
    }

    /**
     * Disables save and shows loading while the source bitmap is produced off the main thread.
     * Success with data passes the overlay's cropped rect and the bitmap to onCropCallback. An
     * error result shows a toast.
     */
    private fun cropEditedImage() {
        setControlsEnabled(false)
        binding.overlayModel = BitmapResultState(Resource.loading(null))
        binding.executePendingBindings()
        disposables.addDisposable(
                binding.overlayView.getSourceBitmap()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        binding.overlayModel = BitmapResultState(result)
                        binding.executePendingBindings()
                        if (result.isSuccess && result.data != null) {
                            onCropCallback?.invoke(binding.overlayView.getCroppedRect(),result.data)
                        } else if (result.isError) {
                            context?.let { Toast.makeText(it, R.string.error, Toast.LENGTH_SHORT).show() }
                        }
                        // On a normal result the save control comes back after 150 ms. On a thrown
                        // error it comes back at once.
                        binding.layoutTop.postDelayed({ setControlsEnabled(true) }, 150L)
                    }, { throwable: Throwable? ->
                        setControlsEnabled(true)
                        binding.overlayModel = BitmapResultState(Resource.error(null, throwable!!))
                        binding.executePendingBindings()
                        context?.let { Toast.makeText(it, R.string.error, Toast.LENGTH_SHORT).show() }
                    })
        )
    }

    /**
     * Analytics are sent first. Any save in flight is disposed before a new one starts, so only
     * the latest save reports a result.
     */
    private fun saveEditedImage() {
        logSelectionEvents()
        saveDisposable.disposeSafely()
        binding.controllerModel = PortraitSaveViewState(Resource.loading(null))
        binding.executePendingBindings()
        binding.layoutLogo.show()
        saveDisposable = binding.overlayView.getResultBitmapObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->

                    saveCompleted = true

                    if (result.isSuccess) {
                        onResultCallback?.invoke(PortraitFragmentResultData(result.data, null))
                    } else if (result.isError) {
                        onErrorCallback?.invoke(result.error!!)
                    }
                }, { throwable ->
                    saveCompleted = true
                    onErrorCallback?.invoke(throwable)
                })
    }

    internal fun showSegmentationType(type: PortraitSegmentationType) {
        binding.bannerModel = SegmentationTypeState(type)
        binding.executePendingBindings()
    }

    /**
     * Falls back to a fixed label when selectedIndex is outside the items list.
     */
    internal fun logPortraitSelected(selectedItemViewState: PortraitItemState) {
        EventBox.sendEventRequest(
                PortraitAnalytics.portraitClickEvent(
                        selectedItemViewState.portraitSelectionState.items.getOrNull(selectedItemViewState.selectedIndex)?.data?.portrait?.portraitId
                                ?: "Unknown Portrait Id"
                )
        )
    }

    private fun logSelectionEvents() {
        // With no selected state, index 0 is used. A missing item still falls back to the fixed
        // label.
        val selectedIndex = binding.portraitControllerView.imagePortraitSelectionView.selectedItemViewState?.selectedIndex ?: 0
        EventBox.sendEventRequest(
            PortraitAnalytics.portraitSaveEvent(
                binding.portraitControllerView.imagePortraitSelectionView.selectedItemViewState?.portraitSelectionState?.items?.getOrNull(selectedIndex)?.data?.portrait?.portraitId
                    ?: "Unknown Portrait Id"
            )
        )
        EventBox.sendEventRequest(PortraitAnalytics.portraitColorSaveEvent(binding.overlayView.portraitColor.uniqueId))
    }

    fun setOnResultCallback(callback: ((PortraitFragmentResultData) -> Unit)?) {
        onResultCallback = callback
    }

    fun setInitialBitmap(bitmap: Bitmap?) {
        initialBitmap = bitmap
    }

    fun setOnBackCallback(callback: ((Boolean) -> Unit)?) {
        onBackCallback = callback
    }

    /**
     * When the overlay has not been laid out, the crop rect waits for the next layout. The
     * listener removes itself so it runs only once.
     */
    fun applyCropRect(croppedRect: RectF) {

        val overlayView = binding.overlayView
        if (overlayView.isLaidOut && !overlayView.isLayoutRequested) {
            binding.overlayView.setCropRect(croppedRect)
        } else {
            overlayView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, leftWas: Int, topWas: Int, rightWas: Int, bottomWas: Int) {
                    v.removeOnLayoutChangeListener(this)
                    binding.overlayView.setCropRect(croppedRect)
                }
            })
        }
    }

    fun setOnErrorCallback(callback: ((Throwable) -> Unit)?) {
        onErrorCallback = callback
    }

    fun applyEditedMask(maskEditFragmentResultData: MaskEditFragmentResultData) {
        // Stored before the overlay is touched, so onSaveInstanceState and decodeMaskBitmap see it
        // even while the overlay's update waits for layout.
        maskEditResult = maskEditFragmentResultData

        val overlayView = binding.overlayView
        if (overlayView.isLaidOut && !overlayView.isLayoutRequested) {
            binding.overlayView.setEditedMaskBitmap(maskEditFragmentResultData.maskBitmap)
        } else {
            overlayView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, leftWas: Int, topWas: Int, rightWas: Int, bottomWas: Int) {
                    v.removeOnLayoutChangeListener(this)
                    binding.overlayView.setEditedMaskBitmap(maskEditFragmentResultData.maskBitmap)
                }
            })
        }
    }

    fun setOnEditFinished(callback: ((PortraitEditResult) -> Unit)?) {
        onEditFinishedCallback = callback
    }

    /**
     * View models must exist before observing them. setBitmap runs last, after the subscriptions,
     * with the picture path saved under KEY_PICTURE_PATH and the current mask file key.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModels()
        initImagePortraitSelectionView()
        observePortraitViewModel()
        observeSegmentationViewModel()
        mainViewModel?.setBitmap(initialBitmap, savedInstanceState?.getString("KEY_PICTURE_PATH"), maskBitmapFileKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the parcelled state wins, with a default if it is missing. On a first
        // start only the segmentation type is taken from the arguments.
        if (savedInstanceState != null) {
            savedState = savedInstanceState.getParcelable<ImagePortraitEditFragmentSavedState>(FRAGMENT_SAVED_STATE_KEY)
                    ?: ImagePortraitEditFragmentSavedState.createDefault()
        } else {
            savedState.portraitSegmentationType = arguments?.getSerializable(KEY_BUNDLE_TYPE) as PortraitSegmentationType
        }

        // A parcelled mask-edit result replaces the field. Without one, the current value is kept.
        maskEditResult = savedInstanceState?.getParcelable(KEY_MASK_EDIT_RESULT_DATA) ?: maskEditResult

        initialState = ImagePortraitEditFragmentSavedState.createDefault()
        tabConfig = (arguments?.getSerializable(KEY_BUNDLE_TAB_CONFIG)) as PortraitSegmentationTabConfig
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container.
        val binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.fragment_portrait_edit,
                container,
                false
        ) as PortraitEditorBinding
        this.binding = binding

        // Focus is needed for the root's key listener to receive back events.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()

        scheduleInstallBackKeyListener()

        return binding.root
    }

    /**
     * Removing queued handler posts stops the delayed listener install or clear from reaching the
     * binding after destroy.
     */
    override fun onDestroy() {
        disposables.disposeSafely()
        saveDisposable.disposeSafely()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment drops its key listener so it no longer consumes back. When shown
        // again, it regains focus and reinstalls the listener.
        if (hidden) {
            scheduleClearBackKeyListener()
        } else {
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
            scheduleInstallBackKeyListener()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("KEY_PICTURE_PATH", mainViewModel?.picturePath)
        outState.putString(KEY_MASK_BITMAP_FILE_KEY, maskBitmapFileKey)
        outState.putParcelable(FRAGMENT_SAVED_STATE_KEY, savedState)
        // The mask bitmap is removed from the parcelled copy. After restoration it is read again
        // from maskFilePath by decodeMaskBitmap.
        outState.putParcelable(KEY_MASK_EDIT_RESULT_DATA, maskEditResult?.copy(maskBitmap = null))

        super.onSaveInstanceState(outState)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabListeners()
        initPortraitOverlaySelectionView()
        initColorSelectionView()

        // Neutral save and overlay states before any work starts.
        binding.controllerModel = PortraitSaveViewState(null)
        binding.overlayModel = BitmapResultState(null)

        binding.portraitControllerView.setupInitialState(savedState.portraitSegmentationType, tabConfig)

        showSegmentationType(savedState.portraitSegmentationType)

        // Restores the mask file key so onActivityCreated reuses the same key after recreation.
        if (savedInstanceState != null) {
            val restoredFileKey = savedInstanceState.getString(KEY_MASK_BITMAP_FILE_KEY)
            restoredFileKey?.let { maskBitmapFileKey = it }
        }

        binding.backgroundModel = SegmentationState.empty()

        binding.layoutTop.setOnClickListener { saveEditedImage() }
        binding.imageViewOption.setOnClickListener { cropEditedImage() }
        binding.imageViewAction.setOnClickListener {  
            if (segmentationSuccess == null) {
                return@setOnClickListener
            }
            // When no edit has been made yet, the request starts with BrushType.CLEAR, opacity 0.3
            // and empty undo and redo lists. After an edit, the previous brush, opacity and
            // history carry over.
            onEditFinishedCallback?.let { callback ->
                val maskEditFragmentRequestData = MaskEditFragmentRequestData(
                    mainViewModel?.picturePath,
                    segmentationSuccess?.maskFilePath,
                    maskEditResult?.brushType ?: BrushType.CLEAR,
                    maskEditResult?.brushOpacity ?: 0.3f,
                    maskEditResult?.undoDrawings ?: emptyList(),
                    maskEditResult?.redoDrawings ?: emptyList()
                )
                callback.invoke(
                    PortraitEditResult(
                        maskEditFragmentRequestData,
                        mainViewModel?.bitmap,
                        segmentationSuccess?.bitmap
                    )
                )
            }
        }
        // Unlike the back key, this path does not collapse the controller or check saveCompleted.
        // When nothing differs, it marks saveCompleted so later back presses are passed on.
        binding.imageViewBack.setOnClickListener {
            if (!savedState.matchesIdAndColor(initialState)) {
                onBackCallback?.invoke(true)
            } else {
                saveCompleted = true
                onBackCallback?.invoke(false)
            }
        }
    }
}
