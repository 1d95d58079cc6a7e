/*
 * Loads a catalogue of image effects and turns it into a selectable list whose first entry is
 * always a None item. It then fetches the chosen effect through a none, asset or remote loader,
 * picked by the item's origin. The init subscription builds and publishes the list, selects the
 * None item, and on success moves the selection to the effect named in the request data.
 * selectAndLoad records the selection and starts a load. Its result lands in onFXLoaded, which
 * attaches the result to the matching item and signals readiness only if that item is still
 * selected. Every Rx result is observed on the main thread, as the setValue calls require, and
 * onCleared disposes these subscriptions before destroying the Zalvevex instance.
 */
package com.elvalia.imagefxlib

import android.app.Application
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadSchedulerProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.imagefxlib.fxloader.AssetFXLoader
import com.elvalia.imagefxlib.fxloader.FxLoadResult
import com.elvalia.imagefxlib.fxloader.NoneFXLoader
import com.elvalia.imagefxlib.fxloader.RemoteFXLoader
import com.elvalia.imagefxlib.zalvevex.FXDataLoader
import com.elvalia.imagefxlib.model.FXDataModel
import com.elvalia.imagefxlib.model.FXDataWrapper
import com.elvalia.imagefxlib.model.Origin
import com.elvalia.imagefxlib.selection.FxItemViewConfiguration as SelectionParams
import com.elvalia.japperlib.core.Zalvevex
import resource.DataResource
import io.reactivex.disposables.CompositeDisposable
import disposable.DisposableExtensions
import fxfile.FxFileLoader
import fxlist.FxItemViewState
import fxlist.ImageFxItemViewState
import fxlist.NoneFxItemViewState
import fxstate.FxCategoryState
import fxstate.FxItemReadyState
import fxstate.FxSelectedItemState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.rx.schedulers.RxSchedulers as SchedulerProvider

internal class ImageFXViewModel(
    app: Application,
    data: ImageFxRequestData?
) : AndroidViewModel(app) {

    /**
     * One file store feeds both the Zalvevex instance that supplies the catalogue and the local
     * store used for remote effects.
     */
    private val fileBox = FileBoxProvider.create(
        app,
        FileBoxConfig.createDefault()
    )

    private val zalvevex: Zalvevex = Zalvevex.Builder(app).fileBox(fileBox).build()

    private val fxDataLoader = FXDataLoader(zalvevex)

    private val fxLocalStore = FxFileLoader(fileBox)

    private val assetFXLoader = AssetFXLoader()

    /**
     * Remote effects are resolved through fxLocalStore, which shares fileBox with the catalogue
     * source.
     */
    private val remoteFXLoader = RemoteFXLoader(fxLocalStore)

    private val noneFXLoader = NoneFXLoader()

    /**
     * Holds every subscription this class starts, so onCleared can stop them all at once.
     */
    private val disposables = CompositeDisposable()

    private val viewStateLiveData: MutableLiveData<ImageFxViewState> = MutableLiveData()

    private val fxDataWrapperLiveData: MutableLiveData<FxDataWrapperState> = MutableLiveData()

    private val selectedItemLiveData: MutableLiveData<FxSelectedItemState> = MutableLiveData()

    private val fxItemReadyLiveData: MutableLiveData<FxItemReadyState> = MutableLiveData()

    /**
     * Position in the view state's items, where 0 is the None item and each data entry sits one
     * place later; -1 means nothing is selected yet.
     */
    private var selectedIndex = -1

    /**
     * Null until the first catalogue emission, so every method that reads it returns early before
     * then.
     */
    private val currentViewState: ImageFxViewState?
        get() = viewStateLiveData.value?.copy()

    var selectionParams = SelectionParams()
        private set

    /**
     * Number of catalogue entries flagged as pro in the latest emission; starts at 0.
     */
    private val proItemCountState = MutableStateFlow(0)

    val proItemCountFlow: StateFlow<Int> = proItemCountState.asStateFlow()

    private val fxItemUpdateLiveData = MutableLiveData<FxCategoryState>()

    val fxItemUpdates: LiveData<FxCategoryState> = fxItemUpdateLiveData

    init {
        // Loading emissions are filtered out, so each emission that reaches subscribe carries
        // either data or an error and rebuilds the whole list.
        disposables.add(
            fxDataLoader
                .loadFXData()
                .filter { resource -> !resource.isLoading }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulerProvider.mainThread())
                .subscribe { resource ->
                    val viewState = createFXViewState(resource)

                    viewStateLiveData.setValue(viewState)
                    // A missing payload, as on an error, is published as an empty wrapper instead
                    // of null.
                    fxDataWrapperLiveData.setValue(FxDataWrapperState(resource.data ?: FXDataWrapper.empty()))

                    // The list always starts with the None item, so first() never throws; resetting
                    // selectedIndex to -1 before passing index 0 makes the None item the initial
                    // selection on every emission.
                    selectedIndex = -1
                    selectAndLoad(0, viewState.items.first())

                    // After an error the None item stays selected and any requested effect is
                    // ignored.
                    if (resource.isSuccess) {
                        reselectFX(data)
                    }
                }
        )
    }

    fun getViewStateLiveData(): LiveData<ImageFxViewState> = viewStateLiveData

    fun getFxDataWrapperLiveData(): LiveData<FxDataWrapperState> = fxDataWrapperLiveData

    fun getSelectedItemLiveData(): LiveData<FxSelectedItemState> = selectedItemLiveData

    fun getFxItemReadyLiveData(): LiveData<FxItemReadyState> = fxItemReadyLiveData

    /**
     * Returns null before the first emission or while selectedIndex is outside the list; at index
     * 0 it returns the None item's id from FXDataModel.empty().
     */
    val selectedFxId: String?
        get() {
            val viewState = currentViewState ?: return null
            val size = viewState.items.size
            return if (selectedIndex in 0 until size) {
                viewState.items[selectedIndex].fxDataModel.fx.fxId
            } else {
                null
            }
        }

    /**
     * Selects the first item whose fxId equals the requested one, passing forceSelect and the
     * request data along so the ready signal can carry them. It does nothing if the data, its
     * fxId, the view state or a matching item is missing.
     */
    fun reselectFX(data: ImageFxRequestData?) {
        data ?: return
        data.fxId ?: return
        val viewState = currentViewState ?: return
        val index = viewState.items.indexOfFirst { it.fxDataModel.fx.fxId == data.fxId }
        val selectedItemViewState = viewState.items.getOrNull(index)
        // indexOfFirst gives -1 on no match, and getOrNull(-1) gives null, so either test stops
        // the call.
        if (index == -1 || selectedItemViewState == null) return

        selectAndLoad(index, selectedItemViewState, true, data)
    }

    val isNoneSelected: Boolean
        get() {
            // Before any selection has been published, the None item is treated as selected; a
            // published state whose selectedItem is null counts as not None.
            val selectedItemModel = selectedItemLiveData.value ?: return true
            return selectedItemModel.selectedItem?.origin == Origin.NONE
        }

    /**
     * Loading runs on the io scheduler and the result is handled on the main thread, where
     * onFXLoaded writes LiveData; the none and remote loaders follow the same pattern.
     */
    private fun loadAssetFX(
        itemViewState: ImageFxItemViewState,
        data: ImageFxRequestData?
    ) {
        disposables.add(
            assetFXLoader
                .load(itemViewState.fxDataModel.fx)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulerProvider.mainThread())
                .subscribe { fxLoadResult -> onFXLoaded(fxLoadResult, data) }
        )
    }

    private fun loadNoneFX(
        itemViewState: NoneFxItemViewState,
        data: ImageFxRequestData?
    ) {
        disposables.add(
            noneFXLoader
                .load(itemViewState.fxDataModel.fx)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulerProvider.mainThread())
                .subscribe { fxLoadResult -> onFXLoaded(fxLoadResult, data) }
        )
    }

    private fun loadRemoteFX(
        itemViewState: ImageFxItemViewState,
        data: ImageFxRequestData?
    ) {
        disposables.add(
            remoteFXLoader
                .load(itemViewState.fxDataModel.fx)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulerProvider.mainThread())
                .subscribe { fxLoadResult -> onFXLoaded(fxLoadResult, data) }
        )
    }

    private fun onFXLoaded(
        fxLoadResult: FxLoadResult,
        data:
        ImageFxRequestData?
    ) {
        //get from lastly fetched data
        val currentViewState = currentViewState ?: return

        //iterate and try to update
        var loadedItemIndex = -1

        // Every item with the same fxId gets the result; if several match, loadedItemIndex ends at
        // the last one, and if none match it stays -1.
        currentViewState.items.forEachIndexed { index, itemViewState ->
            if (itemViewState.fxDataModel.fx.fxId == fxLoadResult.fx.fxId) {
                itemViewState.fxLoadResult = fxLoadResult
                if (index == selectedIndex) {
                    // Only the currently selected item produces a category update, so results for
                    // items the user has already left do not push one.
                    fxItemUpdateLiveData.setValue(FxCategoryState(itemViewState))
                }
                loadedItemIndex = index
            }
        }

        //set view state again
        viewStateLiveData.setValue(
            ImageFxViewState(
                selectedIndex = loadedItemIndex,
                items = currentViewState.items,
                error = currentViewState.error
            )
        )

        //notify only when the loaded item is still the selected one
        if (fxLoadResult.isSuccess && loadedItemIndex == selectedIndex) {
            // Example: the user picks item 3, then item 5 before 3 finishes. Item 3's result is
            // stored and the view state is republished with selectedIndex 3, but no ready signal
            // fires because 3 differs from selectedIndex 5.
            fxItemReadyLiveData.setValue(
                FxItemReadyState(
                    selectedItemViewState = currentViewState.items[loadedItemIndex],
                    requestData = data
                )
            )
        }
    }

    /**
     * Each item's origin must match its class: NONE needs NoneFxItemViewState, and ASSET or REMOTE
     * need ImageFxItemViewState, otherwise the cast throws. Picking the already selected index
     * neither reselects nor reloads, which is why init resets selectedIndex to -1 before selecting
     * the None item.
     */
    fun selectAndLoad(
        index: Int,
        fxItemViewState: FxItemViewState,
        forceSelect: Boolean = false,
        data: ImageFxRequestData? = null
    ) {
        //already selected
        if (index == selectedIndex) {
            return
        }

        // The index is recorded before the load starts, so onFXLoaded can compare the arriving
        // result against the latest selection.
        updateSelectedIndex(index, forceSelect)
        when (fxItemViewState.origin) {
            Origin.NONE -> loadNoneFX(fxItemViewState as NoneFxItemViewState, data)
            Origin.ASSET -> loadAssetFX(fxItemViewState as ImageFxItemViewState, data)
            Origin.REMOTE -> loadRemoteFX(fxItemViewState as ImageFxItemViewState, data)
        }
    }

    /**
     * If no view state exists yet, selectedIndex is left unchanged and nothing is published, but
     * selectAndLoad still starts the load.
     */
    private fun updateSelectedIndex(index: Int, forceSelect: Boolean) {
        val currentViewState = currentViewState ?: return
        val oldIndex = selectedIndex
        selectedIndex = index
        // Exactly one item, the one at index, ends with isSelected true; an index outside the list
        // clears every flag.
        currentViewState.items.forEachIndexed { position, itemViewState ->
            itemViewState.isSelected = position == index
        }

        // Publishing both old and new indexes lets observers update just the two affected
        // positions.
        selectedItemLiveData.setValue(
            FxSelectedItemState(
                imageFxViewState = currentViewState,
                oldIndex = oldIndex,
                newIndex = selectedIndex,
                forceSelect = forceSelect
            )
        )
    }

    override fun onCleared() {
        // Disposing first stops pending loads from posting into LiveData while the Zalvevex instance
        // they depend on is destroyed.
        DisposableExtensions.dispose(disposables)
        zalvevex.destroy()
        super.onCleared()
    }

    /**
     * The list's selectedIndex is always -1 here; selection is applied afterwards by
     * selectAndLoad.
     */
    private fun createFXViewState(resource: DataResource<FXDataWrapper>): ImageFxViewState {
        val items = mutableListOf<FxItemViewState>()
        var proItemCount = 0

        //Add none
        items.add(
            NoneFxItemViewState(
                fxDataModel = FXDataModel.empty(),
                fxLoadResult = null,
                isSelected = false,
                fxItemViewConfiguration = selectionParams
            )
        )

        //Add others
        resource.data?.fxDataModelList?.forEachIndexed { index, fxDataModel ->
            if (fxDataModel.fx.isProItem == true) {
                // A null isProItem counts as not pro.
                proItemCount++
            }

            items.add(
                ImageFxItemViewState(
                    fxDataModel = fxDataModel,
                    fxLoadResult = null,
                    isSelected = index + 1 == selectedIndex,
                    fxItemViewConfiguration = selectionParams
                )
            )
        }

        // emit is a suspend call, so the count is sent from a coroutine tied to this ViewModel's
        // scope.
        viewModelScope.launch {
            proItemCountState.emit(proItemCount)
        }

        return ImageFxViewState(
            selectedIndex = -1,
            items = items,
            error = resource.error
        )
    }
}
