/*
 * Takes a photo through setBitmap, starts its segmentation through SegmentationFragmentViewModel
 * and draws the current tab's effect in SegmentationView. SegmentationControllerView's tabs, item
 * row and sliders feed changes into SegmentationView and SegmentationViewModel, and the catalogue
 * LiveData of the view model rebuild the item row. The segmentation loader's result stream drives
 * the loading overlay and the host's loading and error callbacks, and on success it stores the
 * completed segmentation and passes it to the view. setBitmap has to come before the view is
 * created. Crop and mask-edit results come back later through applyCropResult and
 * applyMaskEditResult.
 */
package com.elvalia.segmentationuilib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.crop.result.CropResult
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import com.elvalia.maskeditlib.ui.MaskEditFragmentResultData
import com.elvalia.segmentationuilib.views.main.SegmentationControllerView
import com.elvalia.segmentationuilib.views.main.segmentation.CompletedSegmentationResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import resource.DataResource
import com.elvalia.japperlib.data.Status as LoadStatus
import java.util.UUID

/**
 * The segmentation editor: segments the photo (person mask), shows the effect of the current tab
 * (spiral, background with blur and outline, motion) and hands the result to the host. The mask
 * editor and the crop of a custom background are opened by the host (SegmentationMainFragment)
 * through the request listeners.
 */
class SegmentationEditFragment : Fragment() {

    /**
     * Read only in onViewCreated when there is no saved state, so setting it after the view exists
     * does not change the shown photo; it is a plain field and is not kept across recreation.
     */
    private var bitmap: Bitmap? = null

    /**
     * The host callbacks are optional, and each call site skips a null one. onResultListener gets
     * a null bitmap on back and the rendered bitmap on apply.
     */
    private var onResultListener: ((segmentationResult: SegmentationResult) -> Unit)? = null
    private var onLoadingListener: ((isLoading: Boolean) -> Unit)? = null
    private var onErrorListener: ((throwable: Throwable?) -> Unit)? = null
    private var onMessageListener: ((message: String) -> Unit)? = null
    /**
     * Gets the mask, the original photo and a newly composed cutout, and is only reached once a
     * segmentation has succeeded.
     */
    private var onMaskEditRequestListener: ((MaskEditFragmentData) -> Unit)? = null
    private var onCropRequestListener: ((Bitmap?) -> Unit)? = null

    /**
     * Both are scoped to this fragment, so they keep their state across configuration changes. As
     * lateinit fields they may be touched only after onViewCreated.
     */
    private lateinit var fragmentViewModel: SegmentationFragmentViewModel
    private lateinit var viewModel: SegmentationViewModel

    private lateinit var segmentationView: SegmentationView
    private lateinit var segmentationControllerView: SegmentationControllerView
    /**
     * The loading overlay; its visibility mirrors viewModel.visibilityState, which starts VISIBLE.
     */
    private lateinit var loadingLayout: View

    /**
     * Subscription to the loader's results, disposed in onDestroyView so that results stop
     * reaching a view that is gone.
     */
    private var resultDisposable: Disposable? = null

    /**
     * Holds the last successful segmentation. It stays null until the first SUCCESS, which keeps
     * requestMaskEdit inert until then, and an ERROR leaves the previous value in place.
     */
    var completedSegmentationResult: CompletedSegmentationResult? = null
        private set

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setOnResultListener(listener: ((segmentationResult: SegmentationResult) -> Unit)?) {
        onResultListener = listener
    }

    fun setOnLoadingListener(listener: ((isLoading: Boolean) -> Unit)?) {
        onLoadingListener = listener
    }

    fun setOnErrorListener(listener: ((throwable: Throwable?) -> Unit)?) {
        onErrorListener = listener
    }

    fun setOnMessageListener(listener: ((message: String) -> Unit)?) {
        onMessageListener = listener
    }

    fun setOnMaskEditRequestListener(listener: ((MaskEditFragmentData) -> Unit)?) {
        onMaskEditRequestListener = listener
    }

    fun setOnCropRequestListener(listener: ((Bitmap?) -> Unit)?) {
        onCropRequestListener = listener
    }

    /**
     * Falls back to a default SegmentationDeepLinkData when the arguments hold none, so callers
     * get a non-null object.
     */
    private val deepLinkData: SegmentationDeepLinkData
        get() = arguments?.getParcelable(KEY_BUNDLE_DEEPLINK) ?: SegmentationDeepLinkData()

    /**
     * Empty when the arguments carry no key. createInstance puts a UUID there, and because
     * arguments survive recreation, every read in one session returns the same key.
     */
    private val maskBitmapFileKey: String
        get() = arguments?.getString(KEY_MASK_FILE_KEY) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_segmentation_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws at once if the layout lacks one of these ids.
        segmentationView = view.requireViewById(R.id.segmentationView)
        segmentationControllerView = view.requireViewById(R.id.segmentationControllerView)
        loadingLayout = view.requireViewById(R.id.containerLayout)

        // ViewModelProvider(this) returns the same instances after a configuration change, so the
        // one-time setup below must not run again.
        fragmentViewModel = ViewModelProvider(this)[SegmentationFragmentViewModel::class.java]
        viewModel = ViewModelProvider(this)[SegmentationViewModel::class.java]

        val data = deepLinkData
        // Deep-link selection and loading of the bitmap happen only on a first creation. On
        // recreation the view models already hold them, and bitmap would be null anyway.
        if (savedInstanceState == null) {
            viewModel.setDeepLinkData(data)
            fragmentViewModel.setBitmap(bitmap, null, maskBitmapFileKey)
        }

        // A saved tab wins. Otherwise a deep link with motion forces MOTION, and if not, its tab
        // is mapped; for example, hasMotion=true with tab SPIRAL opens on MOTION.
        val initialType = savedInstanceState?.getString(KEY_SEGMENTATION_TYPE)?.let { SegmentationType.valueOf(it) }
            ?: if (data.hasMotion == true) SegmentationType.MOTION else toSegmentationType(data.tab)
        segmentationControllerView.setSegmentationType(initialType)
        segmentationView.setCurrentSegmentationType(initialType)
        // The blur level goes to both the view and the slider so that they agree. Because
        // setSeekBarProgress is not a user change, it does not fire onBlurChanged.
        if (data.hasBlur == true) {
            segmentationView.setBlurLevel(DEEP_LINK_BLUR_LEVEL)
            segmentationControllerView.setSeekBarProgress(R.id.seekBarBlur, DEEP_LINK_BLUR_LEVEL)
        }

        // Every state passes its bitmap, which may be null for Initial and Empty.
        fragmentViewModel.state.observe(viewLifecycleOwner) { state ->
            segmentationView.setBitmap(state.bitmap)
        }
        // The overlay follows segmentation progress: VISIBLE while loading, GONE after success or
        // error.
        viewModel.visibilityState.observe(viewLifecycleOwner) { loadingLayout.visibility = it }
        // Either catalogue arriving rebuilds the row, but updateItems shows only the list of the
        // current tab.
        viewModel.shapes.observe(viewLifecycleOwner) { updateItems() }
        viewModel.backgrounds.observe(viewLifecycleOwner) { updateItems() }
        // Shape layers and background bitmaps load off the main thread in the view model and reach
        // the view whenever a load finishes; a failed load gives an empty list or null.
        viewModel.shapeLayers.observe(viewLifecycleOwner) { segmentationView.setShapeLayers(it) }
        viewModel.backgroundBitmapItem.observe(viewLifecycleOwner) { segmentationView.setBackgroundBitmapItem(it) }

        // Results are moved to the main thread because onSegmentationResult touches views and sets
        // LiveData values.
        resultDisposable = fragmentViewModel.segmentationLoader.observeResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onSegmentationResult(it) }

        // Wires the controller callbacks and fills the item row from whatever catalogue is already
        // loaded.
        setupController()

        // Back reports the same result type as apply, but with a null bitmap, which is how the
        // host tells leaving from applying.
        view.requireViewById<View>(R.id.imageViewSegmentationBack).setOnClickListener {
            onResultListener?.invoke(SegmentationResult(null))
        }
        view.requireViewById<View>(R.id.imageViewSegmentationApply).setOnClickListener { applyResult() }
        view.requireViewById<View>(R.id.imageViewSegmentationMask).setOnClickListener { requestMaskEdit() }
    }

    /**
     * Maps each loader status onto the view model's overlay flag and the host's loading callback.
     * SUCCESS also stores and shows the result, and ERROR forwards the error.
     */
    private fun onSegmentationResult(resource: DataResource<CompletedSegmentationResult>) {
        when (resource.status) {
            LoadStatus.LOADING -> {
                viewModel.setSegmentationLoading(true)
                onLoadingListener?.invoke(true)
            }
            LoadStatus.SUCCESS -> {
                viewModel.setSegmentationLoading(false)
                onLoadingListener?.invoke(false)
                completedSegmentationResult = resource.data
                segmentationView.setCompletedSegmentationResult(resource.data)
            }
            LoadStatus.ERROR -> {
                viewModel.setSegmentationLoading(false)
                onLoadingListener?.invoke(false)
                onErrorListener?.invoke(resource.error)
            }
        }
    }

    private fun setupController() {
        // A tab change updates only the view and the item row. The view model's selections are
        // kept, so returning to a tab shows its earlier item as selected.
        segmentationControllerView.onSegmentationTypeChanged = { type ->
            segmentationView.setCurrentSegmentationType(type)
            updateItems()
        }
        // The index points into the list shown for the current tab, and getOrNull ignores an index
        // past the end of the catalogue.
        segmentationControllerView.onItemSelected = { index ->
            if (segmentationControllerView.getSegmentationType().isSpiral()) {
                viewModel.shapes.value?.getOrNull(index)?.let { viewModel.selectShape(it) }
            } else {
                viewModel.backgrounds.value?.getOrNull(index)?.let { viewModel.selectBackground(it) }
            }
            updateItems()
        }
        segmentationControllerView.onHueChanged = { segmentationView.setShapeHue(it) }
        segmentationControllerView.onBlurChanged = { segmentationView.setBlurLevel(it) }
        segmentationControllerView.onOutlineChanged = { segmentationView.setOutlineWidth(it) }
        segmentationControllerView.onMotionDensityChanged = { segmentationView.setMotionDensity(it) }
        segmentationControllerView.onMotionAlphaChanged = { segmentationView.setMotionAlpha(it) }
        updateItems()
    }

    /**
     * Rebuilds the row from the current tab's catalogue. A null id becomes an empty string and a
     * null pro counts as free, so a shape with shapeId null and pro null gives Item("", false).
     * MOTION empties the row.
     */
    private fun updateItems() {
        when (segmentationControllerView.getSegmentationType()) {
            SegmentationType.SPIRAL -> segmentationControllerView.setItems(
                viewModel.shapes.value.orEmpty().map { SegmentationControllerView.Item(it.shapeId.orEmpty(), it.pro == true) },
                viewModel.selectedShape?.shapeId
            )
            SegmentationType.BACKGROUND -> segmentationControllerView.setItems(
                viewModel.backgrounds.value.orEmpty().map { SegmentationControllerView.Item(it.backgroundId.orEmpty(), it.pro == true) },
                viewModel.selectedBackground?.backgroundId
            )
            SegmentationType.MOTION -> segmentationControllerView.setItems(emptyList(), null)
        }
    }

    /**
     * Hands the edited photo to the host; a selected PRO item of the current tab keeps a free
     * user's result back with a message.
     */
    private fun applyResult() {
        // Only the selection of the view's current tab is checked, and MOTION is never locked.
        if (viewModel.isProItemLocked(segmentationView.getCurrentSegmentationType())) {
            onMessageListener?.invoke(getString(R.string.segmentation_pro_locked))
            return
        }
        // getResultBitmap renders the composed effect at the moment of the tap.
        onResultListener?.invoke(SegmentationResult(segmentationView.getResultBitmap()))
    }

    private fun requestMaskEdit() {
        // Does nothing until a segmentation has succeeded.
        val result = completedSegmentationResult ?: return
        onMaskEditRequestListener?.invoke(
            MaskEditFragmentData(
                maskBitmap = result.maskBitmap,
                originalBitmap = result.originalBitmap,
                cutoutBitmap = cutout(result)
            )
        )
    }

    /**
     * copy(..., true) gives a mutable ARGB_8888 bitmap that a Canvas can draw on, and the original
     * stays untouched. DST_IN keeps each photo pixel scaled by the mask's alpha at that spot, so
     * the person stays and the rest turns transparent. The mask is drawn unscaled at the origin,
     * so only the region it covers is masked.
     */
    private fun cutout(result: CompletedSegmentationResult): Bitmap {
        val cutout = result.originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(cutout).drawBitmap(result.maskBitmap, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
        return cutout
    }

    /**
     * The cropped photo becomes the custom background.
     */
    fun applyCropResult(cropResult: CropResult) {
        // The cropped bitmap replaces any catalogue background. setSegmentationType does not fire
        // onSegmentationTypeChanged, which is why the view and the item row are updated
        // explicitly.
        viewModel.setCustomBackground(cropResult.croppedBitmap())
        segmentationControllerView.setSegmentationType(SegmentationType.BACKGROUND)
        segmentationView.setCurrentSegmentationType(SegmentationType.BACKGROUND)
        updateItems()
    }

    /**
     * The edited mask replaces the segmentation's mask.
     */
    fun applyMaskEditResult(maskEditFragmentResultData: MaskEditFragmentResultData) {
        // A null mask from the editor is ignored. Otherwise it goes to the loader under this
        // session's file key, the same key passed when the bitmap was first set.
        fragmentViewModel.segmentationLoader.setMaskBitmap(maskEditFragmentResultData.maskBitmap ?: return, maskBitmapFileKey)
    }

    /**
     * Forces a redraw when the host shows the fragment again.
     */
    fun onBecameVisible() {
        segmentationView.invalidate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This can run without a created view, and the check avoids reading an unset lateinit,
        // which would throw.
        if (::segmentationControllerView.isInitialized) {
            outState.putString(KEY_SEGMENTATION_TYPE, segmentationControllerView.getSegmentationType().name)
        }
    }

    override fun onDestroyView() {
        // Disposed with the view, not with the fragment, because each new view subscribes again in
        // onViewCreated.
        resultDisposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_BUNDLE_DEEPLINK = "KEY_BUNDLE_DEEPLINK"
        private const val KEY_REMOVAL_BG_ITEM_VISIBILITY = "KEY_REMOVAL_BG_ITEM_VISIBILITY"
        private const val KEY_MASK_FILE_KEY = "KEY_MASK_FILE_KEY"
        private const val KEY_SEGMENTATION_TYPE = "KEY_SEGMENTATION_TYPE"
        /**
         * Applied to both the view and the slider when the deep link asks for blur.
         */
        private const val DEEP_LINK_BLUR_LEVEL = 50

        /**
         * As an exhaustive when, a new deep-link tab will not compile until it is mapped here.
         */
        fun toSegmentationType(tab: DeepLinkSegmentationType): SegmentationType = when (tab) {
            DeepLinkSegmentationType.SPIRAL -> SegmentationType.SPIRAL
            DeepLinkSegmentationType.BACKGROUND -> SegmentationType.BACKGROUND
            DeepLinkSegmentationType.MOTION -> SegmentationType.MOTION
        }

        /**
         * Puts the deep link and a fresh mask key into the arguments, which survive recreation,
         * unlike constructor parameters.
         */
        fun createInstance(data: SegmentationDeepLinkData, isRemovalBgItemVisible: Boolean): SegmentationEditFragment {
            return SegmentationEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_BUNDLE_DEEPLINK, data)
                    putBoolean(KEY_REMOVAL_BG_ITEM_VISIBILITY, isRemovalBgItemVisible)
                    // Each editing session keeps its mask under its own key.
                    putString(KEY_MASK_FILE_KEY, UUID.randomUUID().toString())
                }
            }
        }
    }
}
