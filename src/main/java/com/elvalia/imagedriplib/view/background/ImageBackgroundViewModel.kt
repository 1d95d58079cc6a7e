/*
 * Builds the background picker's item list from a data loader, publishes it as an
 * ImageBackgroundViewState, and drives selection and per-item loading. In init, each finished data
 * result becomes a state whose item list starts with an empty item. After that, the saved
 * background id is selected, or position 0 if it is not found. Selecting records selectedPosition,
 * marks only the item at that index as selected, emits a BackgroundItemState and hands the item to
 * one of three loaders chosen by its origin. Load results are stored on the items with a matching
 * id and republished, and an item-selected event fires when the result is ready and that item is
 * still selected. Subscriptions collect in compositeDisposable, which onCleared disposes before
 * destroying zalvevex.
 */
package com.elvalia.imagedriplib.view.background

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.imagedriplib.ColorRes
import com.elvalia.imagedriplib.ZenlaNiaEditFragmentSavedState
import com.elvalia.imagedriplib.view.background.backgroundloader.AssetBackgroundLoader
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
import com.elvalia.imagedriplib.view.background.backgroundloader.EmptyBackgroundLoader
import com.elvalia.imagedriplib.view.background.backgroundloader.RemoteBackgroundLoader
import com.elvalia.imagedriplib.view.background.zalvevex.BackgroundDataLoader
import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel
import com.elvalia.imagedriplib.view.background.model.BackgroundDataWrapper
import com.elvalia.imagedriplib.view.background.selection.BackgroundItemViewState
import com.elvalia.imagedriplib.view.background.selection.BorderStyle
import com.elvalia.imagedriplib.view.background.selection.ItemViewConfiguration
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import com.elvalia.japperlib.core.Zalvevex
import background.BackgroundItemState
import background.BackgroundItemViewStateWrapper
import downloader.BackgroundsDataDownloader
import item.BackgroundItem2
import item.ImageItem
import resource.DataResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model that loads the background list and the selected background.
 */

class ImageBackgroundViewModel(
    segmentationLoader: SegmentationLoader,
    savedState: ZenlaNiaEditFragmentSavedState,
    app: Application,
) : AndroidViewModel(app) {

    /**
     * One fileBox instance is passed to both zalvevex and backgroundsDataDownloader, so both use
     * the same default FileBox configuration.
     */
    private val fileBox = FileBoxProvider.create(app, FileBoxConfig.createDefault())
    private val zalvevex = Zalvevex.Builder(app).fileBox(fileBox).build()
    private val backgroundDataLoader = BackgroundDataLoader(zalvevex)

    private val backgroundsDataDownloader = BackgroundsDataDownloader(fileBox)

    /**
     * All three loaders share segmentationLoader; selectBackgroundItem picks one of them by the
     * item's origin.
     */
    private val assetBackgroundLoader = AssetBackgroundLoader(segmentationLoader)
    private val remoteBackgroundLoader =
        RemoteBackgroundLoader(segmentationLoader, backgroundsDataDownloader)
    private val noneBackgroundLoader = EmptyBackgroundLoader(segmentationLoader)

    private val compositeDisposable = jp.a_2()

    /**
     * The !! throws if f() returns null, so this must not be read before a state has been set.
     * copy() is a data-class copy and so is shallow: the returned list and its items are the same
     * objects as in the stored state.
     */
    val currentViewState: ImageBackgroundViewState
        get() = backgroundViewState.f()!!.copy()

    val viewStateLiveData: LiveData<ImageBackgroundViewState>
        get() = backgroundViewState

    private val backgroundViewState = MutableLiveData<ImageBackgroundViewState>()
    private val selectionState = MutableLiveData<BackgroundItemState>()
    private val itemSelectedEvent = MutableLiveData<BackgroundItemViewStateWrapper>()

    /**
     * -1 means nothing is selected yet, so the first selectBackgroundItem call goes ahead even for
     * position 0.
     */
    private var selectedPosition: Int = -1

    val selectionStyle = ItemViewConfiguration(
        selectionStyle = BorderStyle.Border(
            l0.a_2.getColor(
                app.applicationContext,
                ColorRes.color_blue
            )
        )
    )

    /**
     * Holds the number of premium entries in the most recently built list, starting at 0.
     */
    private val proItemCount = MutableStateFlow(0)
    val proItemCountFlow = proItemCount.asStateFlow()

    init {
        // Loading states are skipped, only finished results are shown.
        val requestList =
            backgroundDataLoader.loadBackgroundData()
                .x { !it.isLoading }
                .Z(tp.a_2.c())
                .N(ip.a_2.a())

        compositeDisposable.b(requestList.V { result ->

            val viewState = createBackgroundViewState(result)

            backgroundViewState.p(viewState)

            // Position 0 is always the empty item that createBackgroundViewState adds first. If a
            // later result arrives while position 0 is already selected, the equality guard in
            // selectBackgroundItem skips the reload.
            if (!selectSavedBackground(savedState)) {
                selectBackgroundItem(0, viewState.viewStateListBackground.firstOrNull() ?: return@V, true)
            }
        })
    }

    /**
     * Item 0 is always an ImageItem wrapping BackgroundDataModel.empty(), followed by one
     * BackgroundItemViewState per data model. For example, three models with two premium give four
     * items and a count of 2. Null data gives only the empty item and a count of 0.
     */
    private fun createBackgroundViewState(result: DataResource<BackgroundDataWrapper>): ImageBackgroundViewState {
        val items = arrayListOf<BackgroundItem2>()
        var proCount = 0
        items.add(
            ImageItem(
                BackgroundDataModel.empty(),
                null,
                false,
                selectionStyle
            )
        )

        result.data?.backgroundDataModelList?.forEachIndexed { index, backgroundDataModel ->
            if (backgroundDataModel.background.premium == true) {
                proCount++
            }

            items.add(
                BackgroundItemViewState(
                    backgroundDataModel,
                    null,
                    index == selectedPosition,
                    selectionStyle
                )
            )
        }

        // emit is a suspend call, so it runs in a coroutine on viewModelScope, which is cancelled
        // together with the view model.
        viewModelScope.launch {
            proItemCount.emit(proCount)
        }

        return ImageBackgroundViewState(-1, items, result.status)
    }

    fun getSelectionState(): LiveData<BackgroundItemState> = selectionState

    fun getItemSelectedEvent(): LiveData<BackgroundItemViewStateWrapper> = itemSelectedEvent

    /**
     * Returns true only when the saved id matches an item. A null id or no match returns false,
     * and init then falls back to position 0.
     */
    private fun selectSavedBackground(state: ZenlaNiaEditFragmentSavedState): Boolean {
        val backgroundId = state.backgroundId ?: return false
        val backgroundList = currentViewState.viewStateListBackground
        val index = backgroundList.indexOfFirst {
            it.backgroundDataModel.background.backgroundId == backgroundId
        }
        val itemViewState = backgroundList.getOrNull(index)
        if (index == -1 || itemViewState == null) {
            return false
        }
        selectBackgroundItem(index, itemViewState, true)
        return true
    }

    /**
     * Selects the item at the given position and loads its background.
     * @param position adapter position of the selected item
     */
    fun selectBackgroundItem(
        position: Int,
        backgroundItemViewState: BackgroundItem2,
        isUserAction: Boolean = false
    ) {
        // do nothing not changed.
        if (position == selectedPosition) return

        // Because of the early return above, picking the current position again neither
        // republishes the selection nor reloads the background.
        updateSelectedPosition(position, isUserAction)

        // The casts assume that NONE items are ImageItem and ASSET or REMOTE items are
        // BackgroundItemViewState. Any other origin updates the selection without loading
        // anything.
        when (backgroundItemViewState.getOrigin()) {
            Origin.NONE -> loadNoneBackground(backgroundItemViewState as ImageItem)
            Origin.ASSET -> loadAssetBackground(backgroundItemViewState as BackgroundItemViewState)
            Origin.REMOTE -> loadRemoteBackground(backgroundItemViewState as BackgroundItemViewState)
            else -> {}
        }
    }

    /**
     * The old position is captured before it is overwritten, so BackgroundItemState carries both
     * positions. For example, moving from 2 to 5 sends last 2 and selected 5.
     */
    private fun updateSelectedPosition(position: Int, isUserAction: Boolean) {
        val lastSelectedPosition = selectedPosition
        selectedPosition = position

        // currentViewState is a shallow copy, so setSelected changes the items shared with the
        // stored state without posting a new ImageBackgroundViewState.
        val viewState = currentViewState
            .also {
                it.viewStateListBackground.forEachIndexed { index, backgroundItemViewState ->
                    if (index == selectedPosition) {
                        backgroundItemViewState.setSelected(true)
                    } else {
                        backgroundItemViewState.setSelected(false)
                    }
                }
            }

        selectionState.p(
            BackgroundItemState(
                viewState,
                lastSelectedPosition,
                selectedPosition,
                isUserAction
            )
        )
    }

    /**
     * The asset, none and remote loaders follow the same pattern, and each result goes to
     * updateBackgroundState.
     */
    private fun loadAssetBackground(backgroundItemViewState: BackgroundItemViewState) {
        val disposable = assetBackgroundLoader.loadBackground(
            backgroundItemViewState.backgroundDataModel.background
        )
            .Z(tp.a_2.c())
            .N(ip.a_2.a())
        compositeDisposable.b(
            disposable.V {
                updateBackgroundState(it)
            }
        )
    }

    /**
     * The empty item's background from BackgroundDataModel.empty() is passed to the none loader.
     */
    private fun loadNoneBackground(imageItem: ImageItem) {
        val disposable = noneBackgroundLoader.loadBackground(
            imageItem.backgroundDataModel.background
        )
            .Z(tp.a_2.c())
            .N(ip.a_2.a())
        compositeDisposable.b(
            disposable.V {
                updateBackgroundState(it)
            }
        )
    }

    private fun loadRemoteBackground(backgroundItemViewState: BackgroundItemViewState) {
        val disposable = remoteBackgroundLoader.loadBackground(
            backgroundItemViewState.backgroundDataModel.background
        )
            .Z(tp.a_2.c())
            .N(ip.a_2.a())
        compositeDisposable.b(
            disposable.V {
                updateBackgroundState(it)
            }
        )
    }

    /**
     * Items are matched by backgroundId, not by position. Every matching item gets the result, and
     * the last matching index becomes changedPosition. A result for the id at index 3 publishes
     * changedPosition 3, and a result with no match publishes -1.
     */
    private fun updateBackgroundState(result: BackgroundLoadResult) {
        val viewState = currentViewState
        var selectedPosition = -1
        viewState.viewStateListBackground.forEachIndexed { index, backgroundViewState ->
            if (backgroundViewState.backgroundDataModel.background.backgroundId == result.backgroundItem.backgroundId) {
                backgroundViewState.setBackgroundLoadResult(result)
                selectedPosition = index
            }
        }

        backgroundViewState.p(
            ImageBackgroundViewState(
                selectedPosition,
                viewState.viewStateListBackground,
                viewState.status
            )
        )

        // The event needs both a ready result and a match with the current selection, so a result
        // for an item the user has already left updates the list but emits no event.
        if (result.isReady && selectedPosition == this.selectedPosition) {
            itemSelectedEvent.p(
                BackgroundItemViewStateWrapper(
                    viewState.viewStateListBackground[selectedPosition]
                )
            )
        }
    }

    override fun onCleared() {
        // Disposing releases every pending load before the zalvevex instance is destroyed.
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.dispose()
        }
        zalvevex.destroy()
        super.onCleared()
    }

    /**
     * Returns false when f() returns null, as before any selection has been emitted.
     */
    fun isSelectedItemPro(): Boolean {
        return selectionState.f()?.isSelectedItemPro() ?: false
    }
}
