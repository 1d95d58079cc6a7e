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
import app.filter.callback.FilterProgressMapper
import app.filter.ui.FilterTabPagerAdapter
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.filterdatalib.ImageFilterDataProvider
import com.elvalia.filterdatalib.zalvevex.model.AvailableType
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterResponse
import com.elvalia.imagefilterlib.data.FilterFragmentInputParameters
import com.elvalia.imagefilterlib.ui.FilterValue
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
 * The filter editor: the catalogue's filter, glitch and overlay lists (one item of each at a time)
 * and the adjust list (any number at once), each item at the value its slider sets, drawn over the
 * photo in that order. A PRO item stays locked for a free user without this module's reward and
 * asks for premium instead.
 * Apply writes the result to a file and hands both on to the save listener.
 */
class ImageFilterFragment : Fragment() {

    private class Selection(var filterModel: BaseFilterModel, var filterValue: FilterValue)

    private var bitmap: Bitmap? = null
    private var previewSource: Bitmap? = null
    private var inputParameters: FilterFragmentInputParameters? = null

    private var onSaveListener: ((ImageFilterResult) -> Unit)? = null
    private var onBackListener: (() -> Unit)? = null
    private var onOpenPremium: ((String) -> Unit)? = null
    private var onError: ((Throwable) -> Unit)? = null

    private lateinit var filterTabConfig: FilterTabConfig
    private lateinit var presetFilterConfig: PresetFilterConfig
    private var filterAdsConfig: FilterAdsConfig? = null
    private var effectsUnlocked = false
    private var presetApplied = false

    private var imageFilterDataProvider: ImageFilterDataProvider? = null
    private val disposables = CompositeDisposable()

    private val catalogue = HashMap<FilterTab, List<BaseFilterModel>>()
    private val selections = HashMap<FilterTab, Selection>()
    private val adjustSelections = LinkedHashMap<String, Selection>()
    private var activeAdjustId: String? = null
    private var activeTab = FilterTab.FILTER

    private lateinit var previewView: ImageView
    private lateinit var seekBar: SeekBar
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        filterTabConfig = arguments.getSerializable(KEY_TAB_CONFIG) as FilterTabConfig
        presetFilterConfig = arguments.getSerializable(KEY_PRESET) as? PresetFilterConfig ?: PresetFilterConfig()
        filterAdsConfig = arguments.getParcelable(KEY_ADS_CONFIG)
        activeTab = arguments.getString(KEY_SELECTED_TAB)?.let { FilterTab.valueOf(it) }
            ?.takeIf { it in filterTabConfig.filterTabs } ?: filterTabConfig.filterTabs.first()
        imageFilterDataProvider = ImageFilterDataProvider(requireContext().applicationContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_image_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewView = view.findViewById(R.id.imageView)!!
        seekBar = view.findViewById(R.id.seekBarFilter)!!
        viewPager = view.findViewById(R.id.viewPager)!!

        if (bitmap == null) {
            inputParameters?.let { bitmap = readInputBitmap(it) }
        }
        previewSource = bitmap?.let { scaleDown(it, PREVIEW_SIZE) }

        FilterTab.values().filter { it !in filterTabConfig.filterTabs }.forEach {
            view.findViewById<View>(listViewId(it))?.visibility = View.GONE
        }
        val pagerAdapter = FilterTabPagerAdapter(requireContext(), filterTabConfig.filterTabs)
        viewPager.adapter = pagerAdapter
        val tabLayout = view.findViewById<LinearLayout>(R.id.tabMode)!!
        filterTabConfig.filterTabs.forEachIndexed { index, _ ->
            tabLayout.addView(itemView(pagerAdapter.getPageTitle(index).toString(), Color.TRANSPARENT) {
                viewPager.currentItem = index
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                activeTab = filterTabConfig.filterTabs[position]
                updateSlider()
            }
        })
        viewPager.currentItem = filterTabConfig.filterTabs.indexOf(activeTab)

        seekBar.max = FilterValue.MAX_PROGRESS.toInt()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val selection = activeSelection() ?: return
                if (selection.filterValue is FilterValue.Progress) {
                    selection.filterValue = FilterValue.Progress(progress.toFloat())
                    updatePreview()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })

        view.findViewById<View>(R.id.imageViewCancel)!!.setOnClickListener { onBackListener?.invoke() }
        view.findViewById<View>(R.id.imageViewApply)!!.setOnClickListener { save() }

        imageFilterDataProvider?.let { provider ->
            disposables.add(
                provider.getResponseSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { resource -> resource.data?.let { onCatalogueLoaded(it) } }
            )
        }
        updateSlider()
        updatePreview()
    }

    override fun onDestroy() {
        disposables.dispose()
        imageFilterDataProvider?.dispose()
        super.onDestroy()
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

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
        this.filterAdsConfig = filterAdsConfig
        effectsUnlocked = true
        if (view != null) catalogue.keys.forEach { showList(it) }
    }

    private fun onCatalogueLoaded(response: FilterResponse) {
        catalogue[FilterTab.FILTER] = response.filterList
        catalogue[FilterTab.GLITCH] = response.glitchList
        catalogue[FilterTab.OVERLAY] = response.overlayList
        catalogue[FilterTab.ADJUST] = response.adjustList
        filterTabConfig.filterTabs.forEach { showList(it) }
        if (!presetApplied && response.filterList.isNotEmpty()) {
            presetApplied = true
            applyPreset(FilterTab.FILTER, presetFilterConfig.filter)
            applyPreset(FilterTab.GLITCH, presetFilterConfig.glitch)
            applyPreset(FilterTab.OVERLAY, presetFilterConfig.overlay)
            presetFilterConfig.adjusts.forEach { applyPreset(FilterTab.ADJUST, it) }
        }
    }

    private fun applyPreset(tab: FilterTab, preset: PresetFilter?) {
        val filterModel = catalogue[tab]?.firstOrNull { it.filterId == preset?.filterId } ?: return
        if (!isLocked(filterModel)) select(tab, filterModel, preset?.filterValue)
    }

    private fun isLocked(filterModel: BaseFilterModel): Boolean =
        filterModel.availableType != AvailableType.FREE && !effectsUnlocked &&
            !RewardManager.isRewarded(AD_ID) && !AppVersionProvider.isPremium(requireContext())

    /** Row 0 of the filter, glitch and overlay lists is "none"; the adjust list has none. */
    private fun showList(tab: FilterTab) {
        val listLayout = view?.findViewById<ViewGroup>(listViewId(tab))?.getChildAt(0) as? LinearLayout ?: return
        listLayout.removeAllViews()
        if (tab != FilterTab.ADJUST) {
            listLayout.addView(itemView(getString(R.string.imagefilterlib_none), Color.DKGRAY) {
                selections.remove(tab)
                updateSlider()
                updatePreview()
            }.apply { tag = NONE_TAG })
        }
        catalogue[tab].orEmpty().forEach { filterModel ->
            val name = if (isLocked(filterModel)) filterModel.filterName + " " + getString(R.string.imagefilterlib_pro) else filterModel.filterName
            val background = filterModel.filterBackgroundHex?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: Color.BLACK
            listLayout.addView(itemView(name, background) { onItemClicked(tab, filterModel) }.apply { tag = filterModel.filterId })
        }
    }

    private fun onItemClicked(tab: FilterTab, filterModel: BaseFilterModel) {
        if (isLocked(filterModel)) {
            onOpenPremium?.invoke(filterModel.filterId)
            return
        }
        val current = if (tab == FilterTab.ADJUST) adjustSelections[filterModel.filterId] else selections[tab]
        select(tab, filterModel, current?.takeIf { it.filterModel.filterId == filterModel.filterId }?.filterValue)
    }

    /**
     * The item is drawn at once; its detail (a downloaded table or image) replaces the model when
     * it arrives.
     */
    private fun select(tab: FilterTab, filterModel: BaseFilterModel, filterValue: FilterValue?) {
        val selection = Selection(filterModel, filterValue ?: computeFilterValue(filterModel))
        if (tab == FilterTab.ADJUST) {
            adjustSelections[filterModel.filterId] = selection
            activeAdjustId = filterModel.filterId
        } else {
            selections[tab] = selection
        }
        updateSlider()
        updatePreview()
        imageFilterDataProvider?.let { provider ->
            disposables.add(
                provider.downloadFilterDetail(filterModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ loaded ->
                        selection.filterModel = loaded
                        updatePreview()
                    }, { error -> onError?.invoke(error) })
            )
        }
    }

    /** An item with a zero-width range has nothing to slide; else the slider starts at the default value. */
    private fun computeFilterValue(filterModel: BaseFilterModel): FilterValue {
        val filterMetaData = filterModel.filterMetaData
        if (filterMetaData.minValue == filterMetaData.maxValue) {
            return FilterValue.Single(0f)
        }
        return FilterValue.Progress(FilterProgressMapper.valueToProgress(filterMetaData, FilterValue.Progress()))
    }

    private fun activeSelection(): Selection? =
        if (activeTab == FilterTab.ADJUST) activeAdjustId?.let { adjustSelections[it] } else selections[activeTab]

    private fun updateSlider() {
        if (!this::seekBar.isInitialized) return
        val selection = activeSelection()
        seekBar.visibility = if (selection?.filterValue is FilterValue.Progress) View.VISIBLE else View.INVISIBLE
        selection?.let { seekBar.progress = it.filterValue.g().toInt() }
    }

    private fun updatePreview() {
        if (!this::previewView.isInitialized) return
        previewSource?.let { previewView.setImageBitmap(render(it)) }
    }

    /** Filter, glitch, overlay, then each adjust, every one at its own value. */
    internal fun render(source: Bitmap): Bitmap {
        var result = source
        val chain = listOf(FilterTab.FILTER, FilterTab.GLITCH, FilterTab.OVERLAY).mapNotNull { selections[it] } +
            adjustSelections.values
        chain.forEach { selection ->
            val filterItem = FilterItem(selection.filterModel, requireContext().assets)
            FilterPipeline.applyFilters(filterItem, selection.filterValue, selection.filterModel.filterMetaData)
            result = filterItem.apply(result)
        }
        return result
    }

    private fun save() {
        val photo = bitmap ?: return
        val result = render(photo)
        disposables.add(
            BitmapSaver(requireContext())
                .save(BitmapSaveRequest(result, ImageFileExtension.JPG, R.string.directory))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    val file = resource.data
                    if (file != null) {
                        onSaveListener?.invoke(ImageFilterResult(result, file.absolutePath))
                    } else {
                        onError?.invoke(resource.error ?: IllegalStateException("Filtered photo not saved"))
                    }
                }, { error -> onError?.invoke(error) })
        )
    }

    private fun readInputBitmap(inputParameters: FilterFragmentInputParameters): Bitmap? {
        val photo = inputParameters.filePath?.takeIf { it.isNotEmpty() }?.let { BitmapFactory.decodeFile(it) } ?: return null
        return if (inputParameters.maxSize > 0) scaleDown(photo, inputParameters.maxSize) else photo
    }

    private fun scaleDown(photo: Bitmap, maxSize: Int): Bitmap {
        val longest = max(photo.width, photo.height)
        if (longest <= maxSize) return photo
        val scale = maxSize.toFloat() / longest
        return Bitmap.createScaledBitmap(photo, (photo.width * scale).toInt().coerceAtLeast(1), (photo.height * scale).toInt().coerceAtLeast(1), true)
    }

    private fun itemView(label: String, background: Int, onClick: () -> Unit): TextView {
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
        private const val PREVIEW_SIZE = 1024
        private const val AD_ID = "imagefilterlib"
        const val NONE_TAG = "none"

        /** From the editor host: the deep link names the tab to open and the items to select. */
        @JvmStatic
        fun newInstance(
            imageFilterTabConfig: FilterTabConfig,
            filterDeepLinkData: DeepLinkResult.FilterDeepLinkData
        ) = ImageFilterFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_TAB_CONFIG, imageFilterTabConfig)
                putSerializable(KEY_PRESET, filterDeepLinkData.toPresetFilterConfig())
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
            arguments = Bundle().apply {
                putSerializable(KEY_TAB_CONFIG, filterTabConfig)
                putParcelable(KEY_ADS_CONFIG, filterAdsConfig)
                putSerializable(KEY_PRESET, presetFilterConfig)
            }
        }
    }
}
