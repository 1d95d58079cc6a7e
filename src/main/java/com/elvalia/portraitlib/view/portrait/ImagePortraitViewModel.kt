/*
 * Backs a portrait picker: it loads the portrait catalogue, keeps a list of item view states with
 * one selected, and loads the selected portrait's data. On creation it subscribes to
 * portraitDataLoader and rebuilds the list on each emission, with a none item at index 0. It then
 * requests that first item and, once loading stops, restores a portrait id from the saved fragment
 * state. selectPortrait marks and publishes the selection, then dispatches to the asset, remote or
 * empty loader according to the item's origin. Their results return on the main thread through
 * onPortraitLoaded, which updates the matching item. Three LiveData expose the list, selection
 * changes and the selected item whose load finished.
 */
package com.elvalia.portraitlib.view.portrait

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.portraitlib.ImagePortraitEditFragmentSavedState
import com.elvalia.portraitlib.R
import com.elvalia.portraitlib.view.main.model.Origin
import com.elvalia.portraitlib.view.main.segmentation.SegmentationLoader
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitDataLoader
import com.elvalia.portraitlib.view.portrait.model.PortraitDataModel
import com.elvalia.portraitlib.view.portrait.model.PortraitDataWrapper
import com.elvalia.portraitlib.view.portrait.portraitloader.AssetPortraitLoader
import com.elvalia.portraitlib.view.portrait.portraitloader.EmptyPortraitLoader
import com.elvalia.portraitlib.view.portrait.portraitloader.PortraitLoadResult
import com.elvalia.portraitlib.view.portrait.portraitloader.RemotePortraitLoader
import com.elvalia.portraitlib.view.portrait.selection.portrait.PortraitSelectionStyle
import com.elvalia.portraitlib.view.portrait.selection.portrait.SelectionColor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.elvalia.japperlib.data.Status
import resource.DataResource
import app.portrait.state.PortraitItemState
import app.portrait.state.PortraitItemWrapper
import storage.PortraitStorage
import viewstate.DataPortraitItemViewState
import viewstate.NonePortraitItemViewState
import viewstate.PortraitItemViewState

internal class ImagePortraitViewModel(
    segmentationLoader: SegmentationLoader, fragmentSavedState: ImagePortraitEditFragmentSavedState,
    app: Application
) : AndroidViewModel(app) {

    /**
     * One file store is shared by the Zalvevex instance behind portraitDataLoader and by
     * PortraitStorage.
     */
    private val fileBoxStore = FileBoxProvider.create(app, FileBoxConfig.createDefault())
    private val zalvevex = Zalvevex.Builder(app)
        .fileBox(fileBoxStore)
        .build()
    private val portraitDataLoader = PortraitDataLoader(zalvevex)
    private val portraitStorage = PortraitStorage(fileBoxStore)
    private val assetPortraitLoader = AssetPortraitLoader(segmentationLoader)
    private val remotePortraitLoader =
        RemotePortraitLoader(segmentationLoader, portraitStorage)
    private val emptyPortraitLoader = EmptyPortraitLoader(segmentationLoader)
    /**
     * Collects the catalogue subscription and every portrait-load subscription; onCleared disposes
     * them.
     */
    private val disposables = CompositeDisposable()
    private val portraitListState = MutableLiveData<PortraitSelectionState>()
    private val selectionState = MutableLiveData<PortraitItemState>()
    private val itemSelectedState = MutableLiveData<PortraitItemWrapper>()
    /**
     * -1 means nothing is selected yet, so the first selectPortrait call always proceeds.
     */
    private var selectedIndex = -1

    /**
     * Passed into every item that buildPortraitState creates.
     */
    var selectionStyle = PortraitSelectionStyle(
        color = SelectionColor.Color(
            ContextCompat.getColor(app.applicationContext, R.color.color_blue)
        )
    )
        private set

    init {
        val state = portraitDataLoader.loadPortraitData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(state.subscribe { resource ->
            val listState = buildPortraitState(resource)
            portraitListState.value = listState
            // Index 0 is always the none item added by buildPortraitState, so first() has an
            // element. Each emission requests index 0: this does nothing when 0 is already
            // selected, and otherwise moves the selection back to the none item.
            selectPortrait(0, listState.items.first())

            // The saved portrait is looked up once loading has finished; an error still carries
            // the other source's portraits.
            if (resource.status != Status.LOADING) {
                selectSavedPortrait(fragmentSavedState)
            }
        })
    }

    /**
     * Updates in place every item whose portraitId matches the loaded one; index ends up as the
     * last match. It republishes the list with that index and pushes itemSelectedState only when
     * the load was marked selected and that item is still the current selection. A load for an
     * earlier pick therefore does not replace the newer one.
     */
    private fun onPortraitLoaded(result: PortraitLoadResult) {
        val listState = getCurrentListState()
        var index = -1
        listState.items.forEachIndexed { i, portraitItemViewState ->
            if (portraitItemViewState.data.portrait.portraitId == result.portraitDataModel.portraitId) {
                portraitItemViewState.updateWith(result)
                index = i
            }
        }

        portraitListState.value =
            PortraitSelectionState(index, listState.items, listState.hasMore)
        if (result.isSelected) {
            if (index == selectedIndex) {
                itemSelectedState.value =
                    PortraitItemWrapper(listState.items[index])
            }
        }
    }

    /**
     * animate is passed through to the published selection state. The casts require NONE items to
     * be NonePortraitItemViewState and ASSET or REMOTE items to be DataPortraitItemViewState; any
     * other pairing throws ClassCastException.
     */
    fun selectPortrait(
        index: Int,
        portraitItemViewState: PortraitItemViewState,
        animate: Boolean = false
    ) {
        // Selecting the current index again neither republishes the selection nor reloads the
        // portrait.
        if (index == selectedIndex) return
        updateSelection(index, animate)

        when (portraitItemViewState.origin) {
            Origin.ASSET -> loadAssetPortrait(portraitItemViewState as DataPortraitItemViewState)
            Origin.REMOTE -> loadRemotePortrait(portraitItemViewState as DataPortraitItemViewState)
            Origin.NONE -> loadNonePortrait(portraitItemViewState as NonePortraitItemViewState)
        }
    }

    private fun updateSelection(
        index: Int,
        animate: Boolean
    ) {
        // The previous index is captured before selectedIndex changes, so PortraitItemState
        // carries both. For example, moving from 2 to 5 publishes previous 2 and selected 5.
        val previousSelection = selectedIndex
        selectedIndex = index

        val listState = getCurrentListState()
        listState.items.forEachIndexed { i, portraitItemViewState ->
            portraitItemViewState.selected = i == index
        }

        selectionState.value = PortraitItemState(
            listState,
            previousSelection,
            selectedIndex,
            animate
        )
    }

    /**
     * Subscriptions are cancelled before Zalvevex is destroyed.
     */
    override fun onCleared() {
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }

        zalvevex.destroy()
        super.onCleared()
    }

    fun getPortraitListLiveData(): LiveData<PortraitSelectionState> {
        return portraitListState
    }

    fun getSelectionLiveData(): LiveData<PortraitItemState> {
        return selectionState
    }

    fun getItemSelectedLiveData(): LiveData<PortraitItemWrapper> {
        return itemSelectedState
    }

    /**
     * Throws if called before the first catalogue emission, because the list LiveData starts
     * empty. Every caller in this class runs after that first emission has been stored.
     */
    fun getCurrentListState(): PortraitSelectionState {
        return portraitListState.value!!.copy()
    }

    /**
     * Builds the none item followed by one data item per loaded portrait, in loader order; with no
     * data only the none item remains. Selected flags follow the current selectedIndex, the
     * list-level index starts at -1, and the flag is true while the resource is still LOADING.
     */
    private fun buildPortraitState(dataResource: DataResource<PortraitDataWrapper>): PortraitSelectionState {

        val portraitItemViewStateList = ArrayList<PortraitItemViewState>()
        portraitItemViewStateList.add(
            NonePortraitItemViewState(
                PortraitDataModel.empty(),
                null,
                false,
                selectionStyle
            )
        )
        dataResource.data?.portraitDataModelList?.forEach {
            portraitItemViewStateList.add(
                DataPortraitItemViewState(
                    it,
                    null,
                    false,
                    selectionStyle
                )
            )
        }

        portraitItemViewStateList.forEachIndexed { i, portraitItemViewState ->
            portraitItemViewState.selected = i == selectedIndex
        }

        return PortraitSelectionState(
            -1,
            portraitItemViewStateList,
            dataResource.status == Status.LOADING
        )
    }

    /**
     * Does nothing when no portrait id was saved or when the id is not in the current list;
     * otherwise it selects that item with animation.
     */
    private fun selectSavedPortrait(fragmentSavedState: ImagePortraitEditFragmentSavedState) {
        // Bundle not contains a item.
        fragmentSavedState.portraitId ?: return

        val listState = getCurrentListState()

        val selectedItemIndex = listState
            .items
            .indexOfFirst {
                it.data.portrait.portraitId == fragmentSavedState.portraitId
            }

        val selectedItem = listState.items.getOrNull(selectedItemIndex)
        // Item not in loaded list state.
        if (selectedItemIndex == -1 || selectedItem == null) return

        selectPortrait(selectedItemIndex, selectedItem, true)
    }

    /**
     * The three load methods differ only in which loader they use. Each subscribes on io, delivers
     * to onPortraitLoaded on the main thread and registers its subscription in disposables.
     */
    private fun loadAssetPortrait(portraitItemViewState: DataPortraitItemViewState) {
        val disposable = assetPortraitLoader
            .load(portraitItemViewState.data.portrait)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onPortraitLoaded(it)
            }

        disposables.add(disposable)
    }

    private fun loadRemotePortrait(portraitItemViewState: DataPortraitItemViewState) {
        val disposable = remotePortraitLoader
            .load(portraitItemViewState.data.portrait)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onPortraitLoaded(it)
            }

        disposables.add(disposable)
    }

    private fun loadNonePortrait(portraitItemViewState: NonePortraitItemViewState) {
        val disposable = emptyPortraitLoader
            .load(portraitItemViewState.data.portrait)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onPortraitLoaded(it)
            }

        disposables.add(disposable)
    }
}
