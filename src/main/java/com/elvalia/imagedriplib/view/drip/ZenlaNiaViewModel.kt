/*
 * Drives the drip selection panel. It loads the drip catalogue at construction and builds a list
 * of selectable items. It then selects a restored or default item and loads the chosen drip
 * through the loader matching its origin. Results reach the UI through three LiveData streams (the
 * list state, a selection event, and an item event when the selected drip finishes loading) plus a
 * StateFlow of premium item counts. Selection and load-result methods read getCurrentViewState,
 * which needs the list LiveData to have a value first. All Rx subscriptions share one
 * CompositeDisposable released in onCleared.
 */
package com.elvalia.imagedriplib.view.drip

import android.app.Application

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.imagedriplib.ZenlaNiaEditFragmentSavedState
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.view.drip.driploader.AssetDripLoader
import com.elvalia.imagedriplib.view.drip.driploader.DripResult
import com.elvalia.imagedriplib.view.drip.driploader.EmptyDripLoader
import com.elvalia.imagedriplib.view.drip.driploader.RemoteDripLoader
import com.elvalia.imagedriplib.view.drip.zalvevex.DripDataLoader
import com.elvalia.imagedriplib.view.drip.model.DripDataWrapper
import com.elvalia.imagedriplib.view.background.selection.BorderStyle
import com.elvalia.imagedriplib.view.background.selection.ItemViewConfiguration
import com.elvalia.imagedriplib.view.drip.selection.SelectionItem
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import com.elvalia.japperlib.core.Zalvevex

import dataresource.DataResource
import app.drip.files.DripDataDownloader
import drip.state.DripItemState
import drip.state.DripPanelState
import dripstate.DripItemViewState
import dripstate.NoneItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import rxextensions.disposeIfNotDisposed

/**
 * segmentationLoader is handed to all three drip loaders; savedState is consulted only when the
 * catalogue emits.
 */
class ZenlaNiaViewModel(
    segmentationLoader: SegmentationLoader,
    savedState: ZenlaNiaEditFragmentSavedState,
    app: Application
) : AndroidViewModel(app) {

    /**
     * One configuration object is shared by every item built in createDripViewState. Its border
     * color is resolved from app resources at construction.
     */
    private var selectionStyle: ItemViewConfiguration =
        ItemViewConfiguration(
            borderStyle = BorderStyle.Border(
                color = ContextCompat.getColor(app.applicationContext, R.color.color_blue)
            )
        )

    /**
     * The same file store backs both the Zalvevex instance and the download cache used by the
     * remote loader.
     */
    private val fileBoxRepository: FileBox = FileBoxProvider.create(app, FileBoxConfig.createDefault())

    private val zalvevex: Zalvevex = Zalvevex.Builder(app)
        .fileBox(fileBoxRepository)
        .build()

    private val dripDataLoader = DripDataLoader(zalvevex)
    private val dripCache = DripDataDownloader(fileBoxRepository)

    private val assetDripLoader = AssetDripLoader(segmentationLoader)
    private val remoteDripLoader = RemoteDripLoader(segmentationLoader, dripCache)
    private val noneDripLoader = EmptyDripLoader(segmentationLoader)

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val dripViewStateLiveData: MutableLiveData<DripListState> = MutableLiveData()

    private val selectionEventLiveData: MutableLiveData<DripPanelState> = MutableLiveData()

    private val premiumItemEventLiveData: MutableLiveData<DripItemState> = MutableLiveData()

    /**
     * -1 means nothing is selected yet, so the first selectDripItem call with position 0 is not
     * swallowed by its equality guard.
     */
    private var selectedIndex = -1

    private val mutableProItemCount = MutableStateFlow(0)
    val proItemCount: StateFlow<Int> = mutableProItemCount.asStateFlow()

    /**
     * Error resources are filtered out, so a failed load never replaces the list. Each remaining
     * emission rebuilds the list and reruns restore or default selection. Re-selecting the same
     * position is a no-op, so an identical later emission does not reload the drip.
     */
    init {
        compositeDisposable.add(
            dripDataLoader.loadDripData()
                .filter { !it.isError() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dataResource ->
                    val viewState = createDripViewState(dataResource)

                    // The list must be published before restoring, because
                    // restoreSelectionFromSavedState and selectDripItem read it back through
                    // getCurrentViewState.
                    dripViewStateLiveData.value = viewState

                    val isSelectionRestored =
                        restoreSelectionFromSavedState(savedState)

                    // Without a restorable saved id, the first item is selected with
                    // ignoreUnlockAndOpen set to true; an empty list selects nothing.
                    if (!isSelectionRestored) {
                        viewState.selectionItemList.firstOrNull()?.let { firstItem ->
                            selectDripItem(0, firstItem, true)
                        }
                    }
                }
        )
    }

    fun isSelectedDripPremium(): Boolean {
        // Returns false until a selection event has been posted.
        return selectionEventLiveData.value?.isPremium() ?: false
    }

    fun loadAssetDrip(dripItemViewState: SelectionItem) {
        compositeDisposable.add(
            assetDripLoader.loadDrip(dripItemViewState.dripData.drip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { assetResult: DripResult.AssetResult ->
                    applyDripLoadResultOf(assetResult)
                }
        )
    }

    fun loadNoneDrip(dripItemViewState: NoneItem) {
        compositeDisposable.add(
            noneDripLoader.loadDrip(dripItemViewState.dripData.drip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { emptyResult: DripResult.EmptyResult ->
                    applyDripLoadResultOf(emptyResult)
                }
        )
    }

    fun loadRemoteDrip(dripItemViewState: SelectionItem) {
        compositeDisposable.add(
            remoteDripLoader.loadDrip(dripItemViewState.dripData.drip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dripResult: DripResult.RemoteResult ->
                    applyDripLoadResultOf(dripResult)
                }
        )
    }

    /**
     * Finds the item by dripId, mutates it in place, and republishes the list with currentPosition
     * set to that row. If no id matches, pos stays -1; if several match, the last index wins.
     */
    private fun applyDripLoadResultOf(dripResult: DripResult) {
        val currentViewState = getCurrentViewState()

        var pos = -1

        currentViewState.selectionItemList.forEachIndexed { index, item ->
            if (item.dripData.drip.dripId == dripResult.getDripItem().dripId) {
                item.applyResultOf(dripResult)

                pos = index
            }
        }

        dripViewStateLiveData.value =
            DripListState(
                currentPosition = pos,
                selectionItemList = currentViewState.selectionItemList,
                throwable = currentViewState.throwable
            )

        // The item event fires only for a completed result on the current selection. A late result
        // for an item the user has left updates the row without an event.
        if (dripResult.isCompleted()) {
            if (pos == selectedIndex) {
                premiumItemEventLiveData.value =
                    DripItemState(currentViewState.selectionItemList[pos])
            }
        }
    }

    /**
     * Selecting the current position returns early. Otherwise the selection event is posted before
     * the load starts, and the load result arrives later on the main thread.
     */
    fun selectDripItem(
        pos: Int,
        dripItemViewState: DripItemViewState,
        ignoreUnlockAndOpen: Boolean = false
    ) {
        if (pos == selectedIndex) {
            return
        }

        updateSelectedIndex(pos, ignoreUnlockAndOpen)

        // Each origin expects a matching item type, NoneItem for NONE and SelectionItem otherwise;
        // a mismatch makes the cast throw ClassCastException.
        when (dripItemViewState.origin) {
            Origin.NONE -> loadNoneDrip(dripItemViewState as NoneItem)
            Origin.ASSET -> loadAssetDrip(dripItemViewState as SelectionItem)
            Origin.REMOTE -> loadRemoteDrip(dripItemViewState as SelectionItem)
        }
    }

    /**
     * Moving from 2 to 5 marks only item 5 selected and posts lastSelectedIndex 2 with
     * selectedIndex 5. The flags are set on the item objects, and the list LiveData is not
     * reposted here.
     */
    private fun updateSelectedIndex(pos: Int, ignoreUnlockAndOpen: Boolean) {
        val lastSelectedIndex = selectedIndex
        selectedIndex = pos

        val currentViewState = getCurrentViewState()

        currentViewState.selectionItemList.forEachIndexed { index, dripItem ->
            dripItem.isSelected = (index == pos)
        }

        selectionEventLiveData.value =
            DripPanelState(
                viewState = currentViewState,
                lastSelectedIndex = lastSelectedIndex,
                selectedIndex = selectedIndex,
                isIgnoreUnlockAndOpen = ignoreUnlockAndOpen
            )
    }

    override fun onCleared() {
        // Subscriptions are disposed before Zalvevex is destroyed, so no pending callback touches
        // state afterwards.
        compositeDisposable.disposeIfNotDisposed()
        zalvevex.destroy()
        super.onCleared()
    }

    /**
     * Builds one SelectionItem per model and counts explicitly premium ones. For example, flags
     * true, null and false give proCount 1. Null data or a null list yields an empty list and a
     * count of 0. Items are marked selected by position against the current selectedIndex.
     */
    private fun createDripViewState(
        dripDataWrapperDataResource: DataResource<DripDataWrapper>
    ): DripListState {

        var proCount = 0

        val selectionItemList =
            mutableListOf<SelectionItem>().apply {
                dripDataWrapperDataResource.data?.dripDataModelList?.forEachIndexed { pos, dripDataModel ->

                    val isPremium = dripDataModel.drip.premium == true

                    if (isPremium) {
                        proCount++
                    }

                    val isSelected = pos == selectedIndex
                    val strokeColor = selectionStyle

                    add(
                        SelectionItem(
                            dripData = dripDataModel,
                            dripViewState = null,
                            isSelected = isSelected,
                            itemViewConfiguration = strokeColor
                        )
                    )
                }
            }

        // MutableStateFlow.emit is a suspend function, hence the coroutine. Equal consecutive
        // counts are conflated and not redelivered to collectors.
        viewModelScope.launch {
            mutableProItemCount.emit(proCount)
        }

        // currentPosition is -1 here, unlike the matched row index that applyDripLoadResultOf
        // sets.
        return DripListState(
            currentPosition = -1,
            selectionItemList = selectionItemList,
            throwable = dripDataWrapperDataResource.error
        )
    }

    fun getSelectionStyle(): ItemViewConfiguration {
        return selectionStyle
    }

    fun getDripViewState(): LiveData<DripListState> {
        return dripViewStateLiveData
    }

    fun getSelectionEvent(): LiveData<DripPanelState> {
        return selectionEventLiveData
    }

    fun getPremiumItemEvent(): LiveData<DripItemState> {
        return premiumItemEventLiveData
    }

    fun getCurrentViewState(): DripListState {
        // The !! throws NullPointerException if called before the first catalogue emission has set
        // the list.
        return dripViewStateLiveData.value!!.copy()
    }

    /**
     * Returns false when no id was saved or the id is absent from the list, leaving init to select
     * the first item. A missing id makes indexOfFirst return -1 and getOrNull return null, so both
     * checks fail together.
     */
    private fun restoreSelectionFromSavedState(
        zenlaNiaEditFragmentSavedState: ZenlaNiaEditFragmentSavedState
    ): Boolean {
        if (zenlaNiaEditFragmentSavedState.selectedDripId == null) {
            return false
        }

        val currentViewState = getCurrentViewState()

        val startIndex =
            currentViewState.selectionItemList
                .indexOfFirst { item ->
                    item.dripData.drip.dripId == zenlaNiaEditFragmentSavedState.selectedDripId
                }

        val fetchedItem = currentViewState.selectionItemList.getOrNull(startIndex)

        return if (startIndex != -1 && fetchedItem != null) {
            selectDripItem(startIndex, fetchedItem, true)
            true
        } else {
            false
        }
    }
}
