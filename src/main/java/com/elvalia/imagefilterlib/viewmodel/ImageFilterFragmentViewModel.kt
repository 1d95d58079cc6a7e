/*
 * Drives an image filter screen: it turns the input bitmap into a small square thumbnail, then
 * subscribes to four list providers (filter, glitch, overlay, adjust) whose emissions carry update
 * events. An idle or loading event makes the handler apply the saved preset, and for filter,
 * glitch and overlay also load previews from the thumbnail. Any other handled event stores that
 * category's current selection and publishes a new ImageFilterViewState built from all four
 * selections. initialize must run first, because it stores the saved state the handlers read and
 * then starts the subscriptions; the full bitmap is also written to a JPG and its path recorded in
 * that saved state. onCleared disposes the providers, the subscriptions and the file box.
 */
package com.elvalia.imagefilterlib.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filterdatalib.ImageFilterDataProvider
import com.elvalia.imagefilterlib.FilterTabConfig
import com.elvalia.imagefilterlib.FilterUiState
import com.elvalia.imagefilterlib.ImageFilterDataParams
import com.elvalia.imagefilterlib.ImageFilterFragmentSavedState
import com.elvalia.imagefilterlib.ImageFilterViewState
import com.elvalia.imagefilterlib.BitmapState
import com.elvalia.imagefilterlib.PresetFilter
import com.elvalia.imagefilterlib.PresetFilterConfig
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState
import com.elvalia.imagefilterlib.ui.adjust.AdjustViewStateDataProvider
import com.elvalia.imagefilterlib.ui.filter.FilterViewStateDataProvider
import com.elvalia.imagefilterlib.ui.glitch.GlitchViewStateDataProvider
import com.elvalia.imagefilterlib.ui.overlay.OverlayViewStateDataProvider
import valtevo.AdjustListViewState
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import app.viewstate.ViewState
import app.visibility.FilterItemViewState
import app.visibility.FilterListViewState
import app.visibility2.GlitchFilterItem
import app.visibility2.GlitchListViewState
import app.pickerstate.PickerState
import overlay.FilterOverlayItemViewState
import overlay.OverlayListViewState
import ng.FilterListUpdateEvent
import glitch.GlitchListUpdateEvent
import app.rx.plusAssign
import app.rx.disposeSafely
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageFilterFragmentViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Collects every Rx subscription made by loadViewStates and saveInitialBitmapToFile so
     * onCleared can cancel them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built on first use, which is the save started from initialize.
     */
    private val bitmapSaver by lazy { BitmapSaver(app.baseContext) }
    /**
     * Shared by the filter, glitch and overlay providers; destroyed in onCleared only after the
     * subscriptions that may use it are disposed.
     */
    private val fileBox = FileBoxProvider.create(
        context = app,
        fileBoxConfig = FileBoxConfig.createDefault()
    )

    private var filterTabConfig = FilterTabConfig.default()

    /**
     * Assigned in initialize before loadViewStates subscribes; every provider handler reads its
     * preset state, so no emission can be handled before it is set.
     */
    private lateinit var imageFilterFragmentSavedState: ImageFilterFragmentSavedState
    /**
     * Latest selection per category, written on the main thread by the provider handlers and read
     * by createDataParams and createPresetConfig; null means that category has nothing selected
     * yet.
     */
    private var filterItemViewState: FilterItemViewState? = null
    private var glitchItemViewState: GlitchFilterItem? = null
    private var overlayItemViewState: FilterOverlayItemViewState? = null
    /**
     * Starts empty, so a preset created before any adjust emission has an empty adjusts list.
     */
    private var adjustItems: List<AdjustItemViewState> = arrayListOf()

    /* filter, glitch, overlay and adjust data providers */

    private val imageFilterDataProvider = ImageFilterDataProvider(app.applicationContext)
    /**
     * First accessed when loadViewStates subscribes, so the provider is not built until initialize
     * runs.
     */
    private val filterViewStateProvider by lazy {
        FilterViewStateDataProvider(
            app.applicationContext,
            imageFilterDataProvider,
            fileBox
        )
    }
    /**
     * Receives every filter list state unchanged, before the event in it is interpreted.
     */
    private val filterViewStates = MutableLiveData<FilterListViewState>()

    private val glitchViewStateProvider by lazy {
        GlitchViewStateDataProvider(
            app.applicationContext,
            imageFilterDataProvider,
            fileBox
        )
    }
    private val glitchViewStates = MutableLiveData<GlitchListViewState>()

    private val overlayViewStateProvider by lazy {
        OverlayViewStateDataProvider(
            app.applicationContext,
            imageFilterDataProvider,
            fileBox
        )
    }
    private val overlayViewStates = MutableLiveData<OverlayListViewState>()

    private val adjustViewStateProvider by lazy {
        AdjustViewStateDataProvider(imageFilterDataProvider)
    }
    private val adjustViewStates = MutableLiveData<AdjustListViewState>()

    /**
     * Each read calls getProCount again rather than caching the flow.
     */
    val countFlow: StateFlow<Int>
        get() = imageFilterDataProvider.getProCount()

    /* exposing live data */

    private val viewState = MutableLiveData<ImageFilterViewState>().apply {
        // Seeded so resetViewState always has a value to copy.
        value = ImageFilterViewState.empty()
    }

    private val bitmapStateLiveData = MutableLiveData<BitmapState>().apply {
        // Stays Loading until initialize has built the thumbnail.
        value = BitmapState.Loading
    }
    /**
     * Read-only view handed out by getBitmapStateData.
     */
    private val bitmapStateData: LiveData<BitmapState> = bitmapStateLiveData


    fun getAdjustViewStates(): LiveData<AdjustListViewState> {
        return adjustViewStates
    }

    fun getBitmapStateData(): LiveData<BitmapState> {
        return bitmapStateData
    }

    fun getFilterViewStates(): LiveData<FilterListViewState> {
        return filterViewStates
    }

    fun getViewState(): LiveData<ImageFilterViewState> {
        return viewState
    }

    fun getGlitchViewStates(): LiveData<GlitchListViewState> {
        return glitchViewStates
    }

    fun getOverlayViewStates(): LiveData<OverlayListViewState> {
        return overlayViewStates
    }

    /* view model functions */

    private fun createThumbnail(bitmap: Bitmap?): Bitmap? {
        // A null bitmap gives a null thumbnail, which is then passed to BitmapState.Ready as is.
        return bitmap?.let {
            val width = it.width
            val height = it.height

            // Side of the largest centred square; the crop keeps this square and discards the
            // longer side's excess.
            val sizeMin = width.coerceAtMost(height)

            val matrix = Matrix().apply {
                // Shifts the source so the centred square starts at the origin, e.g. 400x300 gives
                // sizeMin 300 and a translation of (-50, 0).
                setTranslate((sizeMin - width) / 2.0f, (sizeMin - height) / 2.0f)
            }

            val thumbnailSize = 150f
            // For the 400x300 case this is 150 / 300 = 0.5.
            val scaleFactor = thumbnailSize / sizeMin

            // Scale is capped at 1 so small images are never enlarged: an 80x100 image gives
            // scaleFactor 1.875, capped to 1, and keeps its 80x80 centre at full size.
            matrix.postScale(scaleFactor.coerceAtMost(1f), scaleFactor.coerceAtMost(1f))

            // Output side is 150, or sizeMin when the image is smaller, matching the capped scale.
            Bitmap.createBitmap(
                thumbnailSize.toInt().coerceAtMost(sizeMin),
                thumbnailSize.toInt().coerceAtMost(sizeMin),
                Bitmap.Config.ARGB_8888
            ).apply {
                val canvas = Canvas(this)
                // Draws the translated and scaled source into the new bitmap; anything outside its
                // bounds is clipped, which completes the centre crop.
                canvas.drawBitmap(bitmap, matrix, null)
            }
        }
    }

    /**
     * Captures the current selections as id/value pairs; categories with no selection become null,
     * and each adjust item maps to one PresetFilter in list order.
     */
    fun createPresetConfig(): PresetFilterConfig {
        return PresetFilterConfig(
            filter = filterItemViewState?.let {
                PresetFilter(it.filterModel.filterId, it.filterValue)
            },
            glitch = glitchItemViewState?.let {
                PresetFilter(it.filterModel.filterId, it.filterValue)
            },
            overlay = overlayItemViewState?.let {
                PresetFilter(it.filterModel.filterId, it.filterValue)
            },
            adjusts = adjustItems.map {
                PresetFilter(it.adjustItem.filterId, it.filterValue)
            }
        )
    }

    fun resetViewState() {
        // Keeps metadata and params and changes only uiState; nothing happens if the value is
        // null.
        viewState.value = viewState.value?.copy(
            uiState = FilterUiState.Loading
        )
    }

    fun initialize(bitmap: Bitmap?, savedState: ImageFilterFragmentSavedState) {
        imageFilterFragmentSavedState = savedState

        // Runs on the main dispatcher; only thumbnail creation moves to Dispatchers.Default, so
        // the LiveData writes afterwards happen on the main thread.
        viewModelScope.launch {
            val thumbnailBitmap = withContext(Dispatchers.Default) { createThumbnail(bitmap) }
            // Must be set before loadViewStates, because the idle-event handlers read this value
            // as the bitmap for preview lists.
            bitmapStateLiveData.value = BitmapState.Ready(thumbnailBitmap)
            loadViewStates()
            // Saves the full-size bitmap, not the thumbnail.
            saveInitialBitmapToFile(bitmap, savedState)
        }
    }

    private fun loadViewStates() {
        // Each subscription follows the same shape: provider work is subscribed on the computation
        // scheduler and observed on the main thread, which LiveData.value assignment requires.
        disposables += filterViewStateProvider
            .stateFlowable()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                filterViewStates.value = it

                when (val filterData = it.filterListUpdateEvent) {
                    // Default is the provider's starting state: the saved filter preset is
                    // applied, then previews are built from the thumbnail, or from null if no
                    // thumbnail exists.
                    FilterListUpdateEvent.Default -> {
                        filterViewStateProvider.applyPreset(
                            imageFilterFragmentSavedState.imageFilterFragmentPresetState.filter
                        )

                        filterViewStateProvider.loadPreviewList(
                            bitmap = getBitmapStateData().value?.bitmap
                        )
                    }
                    is FilterListUpdateEvent.PreviewUpdate -> {
                        // The selection is stored before createDataParams runs so the published
                        // params already include it.
                        filterItemViewState = it.getSelectedFilterItem()
                        // PreviewUpdate publishes FilterSelected(true), while ValueUpdate below
                        // publishes FilterSelected(false); ItemRefresh gives FilterFocused and
                        // SelectionChange gives FilterHighlighted with the event's tooltip flag.
                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.FilterSelected(true),
                            filterMetaData = it.getSelectedFilterMetaData(),
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    is FilterListUpdateEvent.ItemRefresh -> {
                        filterItemViewState = it.getSelectedFilterItem()
                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.FilterFocused,
                            filterMetaData = it.getSelectedFilterMetaData(),
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    is FilterListUpdateEvent.SelectionChange -> {
                        filterItemViewState = it.getSelectedFilterItem()
                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.FilterHighlighted(filterData.showTooltip),
                            filterMetaData = it.getSelectedFilterMetaData(),
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    is FilterListUpdateEvent.ValueUpdate -> {
                        filterItemViewState = it.getSelectedFilterItem()
                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.FilterSelected(false),
                            filterMetaData = it.getSelectedFilterMetaData(),
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    else -> {
                    }
                }
            }

        disposables += glitchViewStateProvider
            .stateFlowable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                glitchViewStates.value = it

                when (val glitchData = it.glitchListUpdateEvent) {
                    // Empty plays the same role as the filter Default event: apply the saved
                    // glitch preset, then load previews from the thumbnail.
                    GlitchListUpdateEvent.Empty -> {
                        glitchViewStateProvider.setFilterPreset(
                            imageFilterFragmentSavedState.imageFilterFragmentPresetState.glitch
                        )

                        glitchViewStateProvider.loadPreviewList(
                            bitmap = getBitmapStateData().value?.bitmap
                        )
                    }
                    is GlitchListUpdateEvent.ItemLoaded -> {
                        glitchItemViewState = it.selectedItem
                        // ItemLoaded maps to GlitchSelected(true) and ItemUpdated to
                        // GlitchSelected(false); ItemProgress gives GlitchFocused and ItemSelected
                        // GlitchHighlighted with the event's tooltip flag.
                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.GlitchSelected(
                                true
                            ),
                            filterMetaData = it.filterMetaData,
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    is GlitchListUpdateEvent.ItemProgress -> {
                        glitchItemViewState = it.selectedItem
                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.GlitchFocused,
                            filterMetaData = it.filterMetaData,
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    is GlitchListUpdateEvent.ItemSelected -> {
                        glitchItemViewState = it.selectedItem
                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.GlitchHighlighted(glitchData.showTooltip),
                            filterMetaData = it.filterMetaData,
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    is GlitchListUpdateEvent.ItemUpdated -> {
                        glitchItemViewState = it.selectedItem
                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.GlitchSelected(false),
                            filterMetaData = it.filterMetaData,
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    else -> {
                    }
                }
            }

        disposables += overlayViewStateProvider
            .getStateFlowable()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                overlayViewStates.value = it

                when (val overlayData = it.overlayListUpdateEvent) {
                    // Idle applies the saved overlay preset and loads previews from the thumbnail.
                    PickerState.Idle -> {
                        overlayViewStateProvider.applyPreset(
                            imageFilterFragmentSavedState.imageFilterFragmentPresetState.overlay
                        )

                        overlayViewStateProvider.loadPreviewList(
                            bitmap = getBitmapStateData().value?.bitmap
                        )
                    }
                    is PickerState.Highlighted -> {
                        overlayItemViewState = it.selectedItem
                        // Highlighted maps to OverlaySelected(true) and Windowed to
                        // OverlaySelected(false); Focused gives OverlayFocused.
                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.OverlaySelected(true),
                            filterMetaData = it.filterMetaData,
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    is PickerState.Focused -> {
                        overlayItemViewState = it.selectedItem
                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.OverlayFocused,
                            filterMetaData = it.filterMetaData,
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    is PickerState.Paged -> {
                        overlayItemViewState = it.selectedItem

                        // Paged passes the event's notifyFilterRequested flag as the
                        // OverlayHighlighted argument.
                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.OverlayHighlighted(overlayData.notifyFilterRequested),
                            filterMetaData = it.filterMetaData,
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    is PickerState.Windowed -> {
                        overlayItemViewState = it.selectedItem

                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.OverlaySelected(false),
                            filterMetaData = it.filterMetaData,
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    else -> {
                    }
                }
            }

        disposables += adjustViewStateProvider
            .adjustListUpdateEvent
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adjustViewStates.value = it

                when (val adjustData = it.adjustListUpdateEvent) {
                    // Loading only applies the saved adjust presets; unlike the other three
                    // categories, no preview list is requested.
                    ViewState.Loading -> {
                        adjustViewStateProvider.setFilterPreset(imageFilterFragmentSavedState.imageFilterFragmentPresetState.adjusts)
                    }
                    is ViewState.Bounds -> {
                        // The whole adjust list is stored, not one item, so createDataParams
                        // carries every adjust value.
                        adjustItems = it.adjustItemViewStateList

                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.AdjustSelected(adjustData.width, adjustData.enabled),
                            filterMetaData = it.selectedFilterMetaData,
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    is ViewState.Count -> {
                        adjustItems = it.adjustItemViewStateList

                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.AdjustHighlighted(adjustData.count, false),
                            filterMetaData = it.selectedFilterMetaData,
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    is ViewState.Selection -> {
                        adjustItems = it.adjustItemViewStateList

                        viewState.value = ImageFilterViewState(
                            uiState = FilterUiState.AdjustSelected(adjustData.index, false),
                            filterMetaData = it.selectedFilterMetaData,
                            imageFilterDataParams = createDataParams()
                        )
                    }
                    else -> {
                    }
                }
            }
    }

    override fun onCleared() {
        // Reading the lazy providers here creates any that were never accessed, just so they can
        // be disposed.
        filterViewStateProvider.dispose()
        glitchViewStateProvider.dispose()
        overlayViewStateProvider.dispose()
        adjustViewStateProvider.dispose()
        imageFilterDataProvider.dispose()

        // Subscriptions are disposed after the providers and before the file box is destroyed.
        disposables.disposeSafely()
        fileBox.destroy()
        super.onCleared()
    }

    fun refreshFilterProvider() {
        // Re-runs the filter provider's selection so it can emit again; its event reaches the
        // handler in loadViewStates.
        filterViewStateProvider.refreshSelection()
    }

    fun refreshGlitchProvider() {
        // Same as refreshFilterProvider, for the glitch provider.
        glitchViewStateProvider.refreshSelection()
    }

    fun refreshOverlayProvider() {
        // The overlay provider uses refresh rather than refreshSelection.
        overlayViewStateProvider.refresh()
    }

    /* image saver */

    private fun saveInitialBitmapToFile(
        bitmap: Bitmap?,
        imageFilterFragmentSavedState: ImageFilterFragmentSavedState
    ) {
        // With a null bitmap the elvis return leaves the function before save is called, so
        // nothing is written and no subscription is added.
        disposables += bitmapSaver.save(
            BitmapSaveRequest(
                bitmap = bitmap ?: return,
                directory = R.string.directory,
                fileExtension = ImageFileExtension.JPG
            )
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { inputFilePath ->
                    imageFilterFragmentSavedState.inputFilePath = inputFilePath.data?.absolutePath
                },
                { }
            )
    }

    /* user interaction on fragment */

    fun applyAdjustItem(adjustItemViewState: AdjustItemViewState) {
        // The apply methods forward to each provider's select method; the resulting change arrives
        // through the subscriptions in loadViewStates, not through a return value.
        adjustViewStateProvider.select(
            selectedAdjustItem = adjustItemViewState
        )
    }

    fun applyFilterItem(filterItemViewState: FilterItemViewState) {
        filterViewStateProvider.select(
            filterItemViewState
        )
    }

    fun resetFilterProvider() {
        // Clears the filter selection inside the provider; filterItemViewState changes only when
        // the provider emits a handled event.
        filterViewStateProvider.resetSelection()
    }

    fun applyGlitchItem(glitchItemViewState: GlitchFilterItem) {
        glitchViewStateProvider.select(
            selectedFilterItem = glitchItemViewState
        )
    }

    fun resetGlitchProvider() {
        // Same as resetFilterProvider, for the glitch provider.
        glitchViewStateProvider.resetSelection()
    }

    fun applyOverlayItem(overlayItemViewState: FilterOverlayItemViewState) {
        overlayViewStateProvider.select(
            overlayItemViewState
        )
    }

    fun resetOverlayProvider() {
        // Overlay reset uses selectNone rather than resetSelection.
        overlayViewStateProvider.selectNone()
    }

    fun setFilterTabConfig(filterTabConfig: FilterTabConfig) {
        // Replaces the tab configuration set at construction.
        this.filterTabConfig = filterTabConfig
    }

    fun selectAdjustItem(adjustItemViewState: AdjustItemViewState) {
        // The select methods forward an edited item to the provider's update call
        // (applyItemChange, updateFilterItem or updateItem) rather than changing the selection.
        adjustViewStateProvider.applyItemChange(
            viewState = adjustItemViewState
        )
    }

    fun selectFilterItem(filterItemViewState: FilterItemViewState) {
        // Filter variant of the same forwarding, through updateFilterItem.
        filterViewStateProvider.updateFilterItem(
            filterItemViewState
        )
    }

    fun selectGlitchItem(glitchItemViewState: GlitchFilterItem) {
        // Glitch variant, through applyItemChange.
        glitchViewStateProvider.applyItemChange(
            viewState = glitchItemViewState
        )
    }

    fun selectOverlayItem(overlayItemViewState: FilterOverlayItemViewState) {
        // Overlay variant, through updateItem.
        overlayViewStateProvider.updateItem(
            overlayItemViewState
        )
    }

    /* util */

    @Synchronized
    private fun createDataParams(): ImageFilterDataParams {
        // Snapshots the four current selections under the ViewModel's monitor; every view state
        // published by the handlers carries all categories, not only the one that changed.
        return ImageFilterDataParams(
            filterItemViewState = filterItemViewState,
            glitchItemViewState = glitchItemViewState,
            overlayItemViewState = overlayItemViewState,
            adjustItems = adjustItems
        )
    }
}
