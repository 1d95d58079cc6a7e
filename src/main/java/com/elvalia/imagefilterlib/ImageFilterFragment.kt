/*
 * Holds a full-size photo plus a copy scaled to at most PREVIEW_SIZE pixels for the on-screen
 * preview. The view model's LiveData streams replace the four list states and the current
 * selection, and each change redraws the matching row strip, the slider and the preview. Slider
 * moves and row taps go back to the view model, which sends a new selection that repaints the
 * preview by chaining FilterItem applications. The host must call setBitmap or setInputParameters
 * before the view is created and must set its listeners, since nothing else supplies the photo or
 * receives the results.
 */
package com.elvalia.imagefilterlib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.filter.callback.FilterPipeline
import app.filter.ui.FilterTabPagerAdapter
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.deeplinklib.model.DeepLinkResult
import androidx.lifecycle.ViewModelProvider
import app.visibility.FilterItemViewState
import app.visibility.FilterListViewState
import app.visibility.ToggleState
import app.visibility2.GlitchFilterItem
import app.visibility2.GlitchListViewState
import app.visibility2.ToggleState as GlitchToggleState
import com.elvalia.filterdatalib.zalvevex.model.AvailableType
import com.elvalia.imagefilterlib.data.FilterFragmentInputParameters
import com.elvalia.imagefilterlib.ui.FilterValue
import com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState
import com.elvalia.imagefilterlib.viewmodel.ImageFilterFragmentViewModel
import overlay.FilterOverlayItemViewState
import overlay.OverlayItemViewState
import overlay.OverlayListViewState
import valtevo.AdjustListViewState
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import config.AppVersionProvider
import filter.FilterItem
import filter.util.toFilterTab
import filter.util.toPresetFilterConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.max

/**
 * The filter editor over ImageFilterFragmentViewModel: the catalogue's filter, glitch and overlay
 * lists (one item of each at a time, row 0 "none") and the adjust list (any number at once), each
 * item at the value its slider sets, drawn over the photo in that order. A PRO item stays locked
 * for a free user without this module's reward and asks for premium instead.
 * Apply writes the result to a file and hands both on to the save listener.
 */
class ImageFilterFragment : Fragment() {

    /**
     * The full-size photo used for saving, either given by setBitmap or decoded from
     * inputParameters in the first onViewCreated.
     */
    private var bitmap: Bitmap? = null
    /**
     * A copy whose longest side is at most PREVIEW_SIZE, rendered again on every change so that
     * the preview stays quick.
     */
    private var previewSource: Bitmap? = null
    private var inputParameters: FilterFragmentInputParameters? = null

    private var onSaveListener: ((ImageFilterResult) -> Unit)? = null
    private var onBackListener: (() -> Unit)? = null
    private var onOpenPremium: ((String) -> Unit)? = null
    private var onError: ((Throwable) -> Unit)? = null

    private lateinit var filterTabConfig: FilterTabConfig
    private lateinit var presetFilterConfig: PresetFilterConfig
    private var filterAdsConfig: FilterAdsConfig? = null
    /**
     * Set only by unlockAllEffects and never reset; once it is true, no row is locked.
     */
    private var effectsUnlocked = false

    private lateinit var viewModel: ImageFilterFragmentViewModel
    private val disposables = CompositeDisposable()

    /**
     * The selection that render() draws, replaced from the view model's view state whenever that
     * state is not loading.
     */
    private var imageFilterDataParams = ImageFilterDataParams()
    private var filterListViewState = FilterListViewState.createEmpty()
    private var glitchListViewState = GlitchListViewState.createEmpty()
    private var overlayListViewState = OverlayListViewState.empty()
    private var adjustListViewState = AdjustListViewState.createEmpty()
    /**
     * Decides which list's selected row the slider edits.
     */
    private var activeTab = FilterTab.FILTER

    private lateinit var previewView: ImageView
    private lateinit var seekBar: SeekBar
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        filterTabConfig = arguments.getSerializable(KEY_TAB_CONFIG) as FilterTabConfig
        // A missing preset, or one of another type, falls back to an empty PresetFilterConfig.
        presetFilterConfig = arguments.getSerializable(KEY_PRESET) as? PresetFilterConfig ?: PresetFilterConfig()
        filterAdsConfig = arguments.getParcelable(KEY_ADS_CONFIG)
        // A tab name the config does not include falls back to the config's first tab. An unknown
        // name makes valueOf throw, and an empty tab list makes first() throw.
        activeTab = arguments.getString(KEY_SELECTED_TAB)?.let { FilterTab.valueOf(it) }
            ?.takeIf { it in filterTabConfig.filterTabs } ?: filterTabConfig.filterTabs.first()
        viewModel = ViewModelProvider(this).get(ImageFilterFragmentViewModel::class.java)
        // The tab config reaches the view model before its streams are observed in onViewCreated.
        viewModel.setFilterTabConfig(filterTabConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_image_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewView = view.findViewById(R.id.imageView)!!
        seekBar = view.findViewById(R.id.seekBarFilter)!!
        viewPager = view.findViewById(R.id.viewPager)!!

        // A bitmap set through setBitmap wins over the file in inputParameters, and a photo
        // already decoded is reused when the view is created again.
        if (bitmap == null) {
            inputParameters?.let { bitmap = readInputBitmap(it) }
        }
        previewSource = bitmap?.let { scaleDown(it, PREVIEW_SIZE) }

        // List strips for tabs missing from the config are hidden, so only the configured lists
        // can show.
        FilterTab.values().filter { it !in filterTabConfig.filterTabs }.forEach {
            view.findViewById<View>(listViewId(it))?.visibility = View.GONE
        }
        val pagerAdapter = FilterTabPagerAdapter(requireContext(), filterTabConfig.filterTabs)
        viewPager.adapter = pagerAdapter
        val tabLayout = view.findViewById<LinearLayout>(R.id.tabMode)!!
        // Each tab label takes an equal share of the strip's width (width 0, weight 1), and
        // tapping it moves the pager to its page.
        filterTabConfig.filterTabs.forEachIndexed { index, _ ->
            tabLayout.addView(itemView(pagerAdapter.getPageTitle(index).toString(), Color.TRANSPARENT) {
                viewPager.currentItem = index
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Page positions follow the order of filterTabs, the same order used to build the
                // adapter and the labels.
                activeTab = filterTabConfig.filterTabs[position]
                updateSlider()
            }
        })
        // Moving to page 0 when the pager is already there fires no onPageSelected, so
        // updateSlider is also called at the end of this method.
        viewPager.currentItem = filterTabConfig.filterTabs.indexOf(activeTab)

        // The slider runs from 0 to FilterValue.MAX_PROGRESS, the same scale as the rows' progress
        // values.
        seekBar.max = FilterValue.MAX_PROGRESS.toInt()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Also fires for changes made in code by updateSlider; onSliderChanged returns
                // early when the value is unchanged, which stops that loop.
                onSliderChanged(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })

        view.findViewById<View>(R.id.imageViewCancel)!!.setOnClickListener { onBackListener?.invoke() }
        view.findViewById<View>(R.id.imageViewApply)!!.setOnClickListener { save() }

        // Each list stream redraws only its own strip, while the slider and the preview follow the
        // view state below.
        viewModel.getFilterViewStates().observe(viewLifecycleOwner) {
            filterListViewState = it
            showList(FilterTab.FILTER)
        }
        viewModel.getGlitchViewStates().observe(viewLifecycleOwner) {
            glitchListViewState = it
            showList(FilterTab.GLITCH)
        }
        viewModel.getOverlayViewStates().observe(viewLifecycleOwner) {
            overlayListViewState = it
            showList(FilterTab.OVERLAY)
        }
        viewModel.getAdjustViewStates().observe(viewLifecycleOwner) {
            adjustListViewState = it
            showList(FilterTab.ADJUST)
        }
        viewModel.getViewState().observe(viewLifecycleOwner) { viewState ->
            if (viewState.uiState != FilterUiState.Loading) {
                imageFilterDataParams = viewState.imageFilterDataParams
                updateSlider()
                updatePreview()
            }
        }
        // On a fresh start the view model gets the photo and the preset to select; when state is
        // restored, it is not initialised again.
        if (savedInstanceState == null) {
            viewModel.initialize(bitmap, ImageFilterFragmentSavedState(presetFilterConfig))
        }
        // Draws once straight away with whatever is known, before the first view state arrives.
        updateSlider()
        updatePreview()
    }

    override fun onDestroy() {
        // Disposing here cancels a save still in progress, so its listeners are not called after
        // the fragment is gone.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * The preview copy is made from this bitmap in onViewCreated, so a bitmap set afterwards is
     * used by save but not shown.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    /**
     * Read only when no bitmap was set before the view was created.
     */
    fun setInputParameters(inputParameters: FilterFragmentInputParameters) {
        this.inputParameters = inputParameters
    }

    fun setOnSaveListener(onSaveListener: (ImageFilterResult) -> Unit) {
        this.onSaveListener = onSaveListener
    }

    fun setOnBackListener(onBackListener: () -> Unit) {
        this.onBackListener = onBackListener
    }

    fun setOnOpenPremium(onOpenPremium: (String) -> Unit) {
        this.onOpenPremium = onOpenPremium
    }

    fun setOnError(onError: (Throwable) -> Unit) {
        this.onError = onError
    }

    /**
     * After a purchase: every item opens and the lists are drawn again without their PRO marks.
     */
    fun unlockAllEffects(filterAdsConfig: FilterAdsConfig) {
        // The lists are repainted only when the view exists; otherwise the observers in
        // onViewCreated draw them already unlocked.
        this.filterAdsConfig = filterAdsConfig
        effectsUnlocked = true
        if (view != null) FilterTab.values().forEach { showList(it) }
    }

    /**
     * isPremium is true for every availableType except FREE. A free item answers false at once,
     * without consulting the reward or premium state.
     */
    private fun isLocked(isPremium: Boolean): Boolean =
        isPremium && !effectsUnlocked && !RewardManager.isRewarded(AD_ID) && !AppVersionProvider.isPremium(requireContext())

    /** Each row is tagged with its item's id (the "none" row with [NONE_TAG]); the selected rows are marked selected. */
    private fun showList(tab: FilterTab) {
        // The tab's list view must hold a LinearLayout as its first child; if either is missing,
        // nothing is drawn.
        val listLayout = view?.findViewById<ViewGroup>(listViewId(tab))?.getChildAt(0) as? LinearLayout ?: return
        // The strip is rebuilt from scratch on every state change, so old click handlers and tags
        // go away with the old rows.
        listLayout.removeAllViews()
        val rows: List<Any> = when (tab) {
            FilterTab.FILTER -> filterListViewState.filterItemViewStateList
            FilterTab.GLITCH -> glitchListViewState.glitchItemViewStateList
            FilterTab.OVERLAY -> overlayListViewState.overlayItemViewStateList
            FilterTab.ADJUST -> adjustListViewState.adjustItemViewStateList
        }
        rows.forEach { row ->
            val filterModel = when (row) {
                is FilterItemViewState -> row.filterModel
                is GlitchFilterItem -> row.filterModel
                is FilterOverlayItemViewState -> row.filterModel
                is AdjustItemViewState -> row.adjustItem
                else -> null
            }
            val selected = when (row) {
                is ToggleState -> row.visible
                is GlitchToggleState -> row.visible
                is OverlayItemViewState -> row.isVisible
                is AdjustItemViewState -> row.isSelected
                else -> false
            }
            // A row that is none of the four item types has no model and becomes the none row,
            // which clears the tab's selection.
            if (filterModel == null) {
                listLayout.addView(itemView(getString(R.string.imagefilterlib_none), Color.DKGRAY) { onNoneClicked(tab) }.apply {
                    tag = NONE_TAG
                    isSelected = selected
                })
            } else {
                val locked = isLocked(filterModel.availableType != AvailableType.FREE)
                val name = if (locked) filterModel.filterName + " " + getString(R.string.imagefilterlib_pro) else filterModel.filterName
                // A missing or empty colour falls back to black; a malformed one makes
                // Color.parseColor throw.
                val background = filterModel.filterBackgroundHex?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: Color.BLACK
                listLayout.addView(itemView(name, background) {
                    // The lock is decided when the strip is drawn, so a reward earned later takes
                    // effect only at the next redraw.
                    if (locked) onOpenPremium?.invoke(filterModel.filterId) else onItemClicked(row)
                }.apply {
                    tag = filterModel.filterId
                    isSelected = selected
                })
            }
        }
    }

    private fun onNoneClicked(tab: FilterTab) {
        when (tab) {
            FilterTab.FILTER -> viewModel.resetFilterProvider()
            FilterTab.GLITCH -> viewModel.resetGlitchProvider()
            FilterTab.OVERLAY -> viewModel.resetOverlayProvider()
            // The adjust list has no single selection to clear, so its none row does nothing.
            FilterTab.ADJUST -> Unit
        }
    }

    /** A row is selected at its current value (re-picking a row keeps what its slider set). */
    private fun onItemClicked(row: Any) {
        when (row) {
            is FilterItemViewState -> viewModel.applyFilterItem(row)
            is GlitchFilterItem -> viewModel.applyGlitchItem(row)
            is FilterOverlayItemViewState -> viewModel.applyOverlayItem(row)
            is AdjustItemViewState -> viewModel.applyAdjustItem(row)
        }
    }

    /** The active tab's selected row, whose value the slider shows. */
    private fun selectedRow(): Any? = when (activeTab) {
        // With nothing selected the answer is null, and updateSlider then hides the slider.
        FilterTab.FILTER -> filterListViewState.filterItemViewStateList.firstOrNull { it is FilterItemViewState && it.visible }
        FilterTab.GLITCH -> glitchListViewState.glitchItemViewStateList.firstOrNull { it is GlitchFilterItem && it.visible }
        FilterTab.OVERLAY -> overlayListViewState.overlayItemViewStateList.firstOrNull { it is FilterOverlayItemViewState && it.isVisible }
        FilterTab.ADJUST -> adjustListViewState.adjustItemViewStateList.firstOrNull { it.isSelected }
    }

    private fun rowValue(row: Any?): FilterValue? = when (row) {
        is FilterItemViewState -> row.filterValue
        is GlitchFilterItem -> row.filterValue
        is FilterOverlayItemViewState -> row.filterValue
        is AdjustItemViewState -> row.filterValue
        else -> null
    }

    /** A slider move sets the selected row's value and hands the row back to its provider. */
    private fun onSliderChanged(progress: Float) {
        val row = selectedRow()
        // Returns when there is no row or its value is not a progress, and also when the value
        // equals the current one, which ends the echo from updateSlider setting seekBar.progress.
        if (rowValue(row) !is FilterValue.Progress || rowValue(row)?.currentProgress() == progress) return
        // The row is changed in place and then passed on, so the view model receives the same
        // object carrying the new progress.
        when (row) {
            is FilterItemViewState -> viewModel.selectFilterItem(row.apply { setProgress(progress) })
            is GlitchFilterItem -> viewModel.selectGlitchItem(row.apply { setProgress(progress) })
            is FilterOverlayItemViewState -> viewModel.selectOverlayItem(row.apply { setProgress(progress) })
            is AdjustItemViewState -> viewModel.selectAdjustItem(row.apply { filterValue = FilterValue.Progress(progress) })
        }
    }

    private fun updateSlider() {
        // Returns quietly until onViewCreated has found the slider.
        if (!this::seekBar.isInitialized) return
        val filterValue = rowValue(selectedRow())
        // INVISIBLE rather than GONE keeps the slider's space, so the layout does not shift
        // between tabs.
        seekBar.visibility = if (filterValue is FilterValue.Progress) View.VISIBLE else View.INVISIBLE
        // Fractional progress is truncated, so 37.8 shows as 37.
        filterValue?.let { seekBar.progress = it.currentProgress().toInt() }
    }

    private fun updatePreview() {
        if (!this::previewView.isInitialized) return
        // Renders from the small preview copy; with no photo, the preview is left as it is.
        previewSource?.let { previewView.setImageBitmap(render(it)) }
    }

    /** Filter, glitch, overlay, then each adjust away from its default, every one at its own value. */
    internal fun render(source: Bitmap): Bitmap {
        // Read once so that the whole chain uses one consistent selection.
        val params = imageFilterDataParams
        // Example: a filter plus one changed adjust, with no glitch or overlay, gives a chain of
        // two steps, the filter and then the adjust.
        val chain = listOfNotNull(
            params.filterItemViewState?.let { it.filterModel to it.filterValue },
            params.glitchItemViewState?.let { it.filterModel to it.filterValue },
            params.overlayItemViewState?.let { it.filterModel to it.filterValue }
        ) + params.adjustItems.filter { it.isChanged }.map { it.adjustItem to it.filterValue }
        // With an empty chain, the source itself is returned, not a copy.
        var result = source
        chain.forEach { (filterModel, filterValue) ->
            val filterItem = FilterItem(filterModel, requireContext().assets)
            FilterPipeline.applyFilters(filterItem, filterValue, filterModel.filterMetaData)
            result = filterItem.apply(result)
        }
        return result
    }

    private fun save() {
        // Without a photo, the apply button does nothing.
        val photo = bitmap ?: return
        // Saving renders the full-size photo again rather than the preview copy.
        val result = render(photo)
        disposables.add(
            BitmapSaver(requireContext())
                .save(BitmapSaveRequest(result, ImageFileExtension.JPG, R.string.directory))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    val file = resource.data
                    // A finished save with no file is reported as an error, using the resource's
                    // own error when it has one.
                    if (file != null) {
                        onSaveListener?.invoke(ImageFilterResult(result, file.absolutePath))
                    } else {
                        onError?.invoke(resource.error ?: IllegalStateException("Filtered photo not saved"))
                    }
                }, { error -> onError?.invoke(error) })
        )
    }

    private fun readInputBitmap(inputParameters: FilterFragmentInputParameters): Bitmap? {
        // An empty or missing path, or a file that BitmapFactory cannot decode, gives no photo.
        val photo = inputParameters.filePath?.takeIf { it.isNotEmpty() }?.let { BitmapFactory.decodeFile(it) } ?: return null
        // A maxSize of 0 or less keeps the photo at full size.
        return if (inputParameters.maxSize > 0) scaleDown(photo, inputParameters.maxSize) else photo
    }

    private fun scaleDown(photo: Bitmap, maxSize: Int): Bitmap {
        val longest = max(photo.width, photo.height)
        // A photo that already fits is returned as it is, not copied.
        if (longest <= maxSize) return photo
        // Example: 4000x3000 with maxSize 1024 gives scale 0.256 and a 1024x768 result;
        // coerceAtLeast(1) keeps a very thin side from reaching 0.
        val scale = maxSize.toFloat() / longest
        return Bitmap.createScaledBitmap(photo, (photo.width * scale).toInt().coerceAtLeast(1), (photo.height * scale).toInt().coerceAtLeast(1), true)
    }

    private fun itemView(label: String, background: Int, onClick: () -> Unit): TextView {
        // Each list item is 64 dp wide, converted to pixels.
        val size = (64 * resources.displayMetrics.density).toInt()
        return TextView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            text = label
            textSize = 11f
            setTextColor(Color.WHITE)
            setBackgroundColor(background)
            setOnClickListener { onClick() }
        }
    }

    private fun listViewId(tab: FilterTab) = when (tab) {
        FilterTab.FILTER -> R.id.filterListView
        FilterTab.GLITCH -> R.id.glitchListView
        FilterTab.OVERLAY -> R.id.overlayListView
        FilterTab.ADJUST -> R.id.adjustListView
    }

    companion object {
        private const val KEY_TAB_CONFIG = "KEY_TAB_CONFIG"
        private const val KEY_ADS_CONFIG = "KEY_ADS_CONFIG"
        private const val KEY_PRESET = "KEY_PRESET"
        private const val KEY_SELECTED_TAB = "KEY_SELECTED_TAB"
        /**
         * The longest side of the preview copy, in pixels.
         */
        private const val PREVIEW_SIZE = 1024
        /**
         * The reward id that isLocked checks.
         */
        private const val AD_ID = "imagefilterlib"
        /**
         * The tag of the none row in every strip, set in showList.
         */
        const val NONE_TAG = "none"

        /** From the editor host: the deep link names the tab to open and the items to select. */
        @JvmStatic
        fun newInstance(
            imageFilterTabConfig: FilterTabConfig,
            filterDeepLinkData: DeepLinkResult.FilterDeepLinkData
        ) = ImageFilterFragment().apply {
            // No ads config is stored on this path, so filterAdsConfig stays null until
            // unlockAllEffects.
            arguments = Bundle().apply {
                putSerializable(KEY_TAB_CONFIG, imageFilterTabConfig)
                putSerializable(KEY_PRESET, filterDeepLinkData.toPresetFilterConfig())
                // The tab is stored by its enum name, which onCreate turns back into a tab with
                // FilterTab.valueOf.
                putString(KEY_SELECTED_TAB, filterDeepLinkData.tab.toFilterTab().name)
            }
        }

        /** From ImageFilterActivity: the ads settings and the items to select. */
        @JvmStatic
        fun newInstance(
            filterTabConfig: FilterTabConfig,
            filterAdsConfig: FilterAdsConfig,
            presetFilterConfig: PresetFilterConfig
        ) = ImageFilterFragment().apply {
            // No tab is stored on this path, so onCreate opens the config's first tab.
            arguments = Bundle().apply {
                putSerializable(KEY_TAB_CONFIG, filterTabConfig)
                putParcelable(KEY_ADS_CONFIG, filterAdsConfig)
                putSerializable(KEY_PRESET, presetFilterConfig)
            }
        }
    }
}
