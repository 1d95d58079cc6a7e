/*
 * Holds the state behind the magic image screen: the source bitmap, the list of selectable style
 * items, and the download state of the chosen style. On creation it loads the bitmap on the IO
 * dispatcher into a StateFlow, and it loads the magic data from the database with RxJava, handing
 * each result to a coroutine block. Item selection goes through selectItem, which marks the item
 * in the list LiveData and, for a magic item, asks the repository to fetch with the current
 * bitmap. Each emission from that fetch is merged into the state LiveData while keeping its
 * existing loading flag. Every Rx subscription goes into one CompositeDisposable, which is
 * disposed in onCleared.
 */
package com.elvalia.magiclib.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.magiclib.downloader.MagicDownloaderRepository
import com.elvalia.magiclib.downloader.client.MagicDownloadState
import com.elvalia.magiclib.downloader.client.MagicDownloaderClient
import com.elvalia.magiclib.magiclibdata.data.model.MagicResponse
import com.elvalia.magiclib.magiclibdata.data.model.ProType
import com.elvalia.magiclib.ui.magic.ItemViewState
import com.elvalia.magiclib.ui.magic.MagicFragmentViewState
import com.elvalia.magiclib.ui.magic.MagicImageFragmentSavedState
import com.elvalia.magiclib.ui.magic.MagicItemViewState
import com.elvalia.magiclib.ui.magic.NoneItemViewState
import filemanager.FileManager
import magicdata.MagicManager
import bitmapsave.BitmapSaver
import bitmapsave.BitmapSaveRequest
import app.data.result.Resource
import app.rx.plusAssign
import app.rx.disposeSafely
import image.BitmapUtils
import resources.ResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

/**
 * savedState supplies the bitmap paths, source URI, maximum size, selected item and entry point,
 * and deepLinkItemId is only passed on with each loaded response.
 */
class MagicImageViewModel(
    val app: Application,
    internal val savedState: MagicImageFragmentSavedState,
    deepLinkItemId: String?
) : AndroidViewModel(app) {

    /**
     * Collects the database subscription, the initial bitmap save and every repository fetch, so
     * all of them stop together when the view model is cleared.
     */
    private val compositeDisposable = CompositeDisposable()

    internal val listStateLiveData = MutableLiveData<MagicFragmentViewState>()
    internal val stateLiveData = MutableLiveData<MagicDownloadState>()

    private val database = MagicManager.getInstance(app)
    private val client = MagicDownloaderClient(app)
    /**
     * The folder comes from the saved state, and this same FileManager is handed to the repository
     * below.
     */
    private val fileManager = FileManager(app, savedState.fileMagicFolder())

    private val entryPoint = savedState.entryPoint()

    private val repository = MagicDownloaderRepository(
        magicDownloaderClient = client,
        fileManager = fileManager
    )

    /**
     * Starts empty, changes only when a fetch reports Success, and is passed as
     * prevSelectedStyleId to the next fetch.
     */
    internal var selectedStyleId: String = ""

    /**
     * Lazy, so the saver is only built when the first bitmap save runs.
     */
    private val bitmapSaver by lazy {
        BitmapSaver(app)
    }

    /**
     * Stays Idle until the init coroutine emits Created or Failed, and selectItem reads its value
     * at fetch time, so a fetch started earlier gets the Idle state's bitmap.
     */
    internal val mutableBitmapState = MutableStateFlow<BitmapState>(BitmapState.Idle)
    val bitmapState = mutableBitmapState.asStateFlow()

    internal val mutableProItemCount = MutableStateFlow(0)
    val proItemCount = mutableProItemCount.asStateFlow()

    /**
     * Keeps PAYWALL unless a loaded response carries a non-null proType.
     */
    var proType = ProType.PAYWALL
        internal set

    init {
        //Initialize selected bitmap
        viewModelScope.launch {
            // File checks and bitmap decoding run off the main thread, and the StateFlow emit is
            // made from this IO context.
            withContext(Dispatchers.IO) {
                var sharedBitmap: Bitmap? = null
                // A null or empty path, or one whose file no longer exists, leaves sharedBitmap
                // null, so decoding falls back to the source URI.
                savedState.currentBitmapPath()?.let {
                    if (it.isNotEmpty() && File(it).exists()) {
                        sharedBitmap = BitmapFactory.decodeFile(it)
                    }
                }

                // A bitmap already saved to the local path is reused as is and not saved again.
                if (sharedBitmap != null && sharedBitmap?.isRecycled == false) {
                    mutableBitmapState.emit(BitmapState.Created(sharedBitmap!!))
                    return@withContext
                } else {
                    sharedBitmap = BitmapUtils.decodeBitmap(
                        savedState.sourceUri(),
                        savedState.maxBitmapSize()
                    )
                }

                // Only a bitmap freshly decoded from the URI reaches this point, and it is written
                // to a file before being published.
                if (sharedBitmap != null && sharedBitmap?.isRecycled == false) {
                    //Save bitmap to local path asap
                    val localPath = saveInitialBitmapToFile(sharedBitmap!!)
                    // If saving yields no path, the bitmap is still published but the saved state
                    // keeps its old path.
                    if (localPath != null) {
                        savedState.setCurrentBitmapPath(localPath)
                    }
                    mutableBitmapState.emit(BitmapState.Created(sharedBitmap!!))
                    return@withContext
                } else {
                    // Both the saved path and the URI failed to give a usable bitmap.
                    mutableBitmapState.emit(BitmapState.Failed)
                    return@withContext
                }
            }
        }

        //Fetch response
        val disposable = database.loadMagicData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The result is observed on the main thread, so proType is written there.
                val proType = it.data?.proType
                if (proType != null) {
                    this.proType = proType
                }
                // Each emission of the data load starts a new coroutine with the resource and the
                // deep link id.
                viewModelScope.launch(
                    block = MagicImageViewModelClosure2x2(this, it, deepLinkItemId)
                )
            }
        compositeDisposable += disposable
    }

    val currentListState: MagicFragmentViewState?
        get() = listStateLiveData.value

    internal fun selectInitialItem(
        savedState: MagicImageFragmentSavedState,
        items: List<ItemViewState>
    ) {
        // With no saved item id nothing is selected, and the None item created in
        // createViewStateList stays selected.
        val styleId = savedState.selectedItemId() ?: return
        val selectedIndex = items.indexOfFirst { it.styleId == styleId }
        val selectedItem = items.getOrNull(selectedIndex)
        if (selectedIndex == -1 || selectedItem == null) return
        // if magic item, check lock state
        if (selectedItem is MagicItemViewState) {
            //if magic item is not locked, select it
            if (!selectedItem.isLockedFor(app.applicationContext)) {
                selectItem(
                    itemViewState = selectedItem, itemSelected = true, entryPoint = entryPoint
                )
            }
        } else {
            selectItem(itemViewState = selectedItem, itemSelected = true, entryPoint = entryPoint)
        }
    }

    val selectedItemViewState: ItemViewState?
        get() {
            val listState = listStateLiveData.value
            if (listState != null) {
                return listState.itemViewStateList.firstOrNull { it.isSelected }
            }

            return null
        }

    val selectedItemName: String
        get() {
            val selectedItem = selectedItemViewState
            return selectedItem?.styleId ?: "unknown"
        }

    /**
     * Mutates isSelected on the shared item objects in place, then posts a copy of the state
     * holding the same list. selectedItemIndex stays -1 when no style id matches, and
     * scrollToPosition mirrors itemSelected.
     */
    private fun updateItemSelection(itemViewState: ItemViewState, itemSelected: Boolean) {
        //Update item selected state
        currentListState?.let { listState ->
            var selectedItemIndex = -1
            listState.itemViewStateList.forEachIndexed { index, it ->
                it.isSelected = it.styleId == itemViewState.styleId
                if (it.isSelected) {
                    selectedItemIndex = index
                }
            }

            listStateLiveData.value = listState.copy(
                itemViewStateList = listState.itemViewStateList,
                selectedItemIndex = selectedItemIndex,
                scrollToPosition = itemSelected
            )
        }
    }

    /**
     * A null id, or one with no matching item in the current list, does nothing, and a match is
     * selected without scrolling.
     */
    fun selectItemById(its: String?) {
        if (its == null) return
        currentListState?.itemViewStateList?.firstOrNull {
            it.styleId == its
        }?.let {
            selectItem(itemViewState = it, itemSelected = false, entryPoint = entryPoint)
        }
    }

    /**
     * Runs selectItem again on the selected item, which cancels pending work and fetches again for
     * a magic item.
     */
    fun refreshSelectedItem() {
        val selectedItem = selectedItemViewState
        selectedItem?.let {
            selectItem(itemViewState = it, itemSelected = false, entryPoint = entryPoint)
        }
    }

    /**
     * Suspends until the save subscription calls back, and hands the continuation to the success
     * and error handlers. The save runs on the io scheduler, and its result is delivered on the
     * main thread.
     */
    internal suspend fun saveInitialBitmapToFile(sharedBitmap: Bitmap): String? =
        suspendCoroutine { cont ->
            compositeDisposable += bitmapSaver.save(
                BitmapSaveRequest(
                    bitmap = sharedBitmap,
                    fileExtension = ImageFileExtension.JPG,
                    directory = ResourceIds.directory
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    MagicImageViewModelSaveInitialBitmapToFileClosure2x1(cont),
                    MagicImageViewModelSaveInitialBitmapToFileClosure2x2(cont)
                )
        }

    /**
     * Pending repository work is cancelled before any new fetch starts, so an earlier item's fetch
     * is stopped when another is chosen.
     */
    fun selectItem(
        itemViewState: ItemViewState,
        itemSelected: Boolean,
        entryPoint: Int
    ) {
        //Update selected state in item list
        updateItemSelection(itemViewState, itemSelected)

        //Cancel all disposables
        repository.cancelPending()

        // Only entryPoint 1 maps to "pro", and every other value sends an empty string.
        val ep = if (entryPoint == 1) {
            "pro"
        } else {
            ""
        }

        // Choosing the None item replaces the download state with a non-loading Idle, and no fetch
        // is made.
        if (itemViewState is NoneItemViewState) {
            stateLiveData.value = MagicDownloadState.Idle(isLoading = false)
        } else if (itemViewState is MagicItemViewState) {
            // The bitmap is taken from the StateFlow when selectItem is called, not when the fetch
            // runs.
            compositeDisposable += repository
                .fetch(
                    bitmap = mutableBitmapState.value.toBitmap(),
                    magicItem = itemViewState.magicItem,
                    entryPoint = ep,
                    prevSelectedStyleId = selectedStyleId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The style id is recorded before the state merge, so the next fetch sees it
                    // as the previous style.
                    if (it is MagicDownloadState.Success) {
                        selectedStyleId = it.styleId
                    }

                    // Each emitted state keeps the current isLoading flag, and the repository's
                    // own flag is used only while stateLiveData is still null. For example, if the
                    // state is Progress with isLoading true and Success arrives, the LiveData gets
                    // Success with isLoading true.
                    val newState = stateLiveData.value?.let { state ->
                        when (it) {
                            is MagicDownloadState.Progress -> {
                                it.copy(isLoading = state.isLoading)
                            }
                            is MagicDownloadState.Success -> {
                                it.copy(isLoading = state.isLoading)
                            }
                            is MagicDownloadState.Error -> {
                                it.copy(isLoading = state.isLoading)
                            }
                            is MagicDownloadState.Idle -> {
                                it.copy(isLoading = state.isLoading)
                            }
                        }
                    } ?: it

                    stateLiveData.value = newState
                }
        }
    }

    /**
     * Copies the current state with a new loading flag, and a null state stays null.
     */
    fun setLoading(b: Boolean) {
        stateLiveData.value = stateLiveData.value?.let { state ->
            when (state) {
                is MagicDownloadState.Progress -> {
                    state.copy(isLoading = b)
                }
                is MagicDownloadState.Success -> {
                    state.copy(isLoading = b)
                }
                is MagicDownloadState.Error -> {
                    state.copy(isLoading = b)
                }
                is MagicDownloadState.Idle -> {
                    state.copy(isLoading = b)
                }
            }
        }
    }

    /**
     * Disposing first stops Rx callbacks that would otherwise write to LiveData or resume
     * coroutines after clearing.
     */
    override fun onCleared() {
        compositeDisposable.disposeSafely()
        super.onCleared()
    }

    /**
     * Builds a list with the selected None item first, followed by one unselected magic item per
     * response item in order. For example, three items of which two have pro == true give a list
     * of four and a pro count of 2.
     */
    internal fun createViewStateList(
        it: Resource<MagicResponse>,
        initialStyleId: String?
    ): List<ItemViewState> {
        val viewStateList = mutableListOf<ItemViewState>()
        viewStateList.add(
            NoneItemViewState(
                bitmapPath = savedState.currentBitmapPath(),
                isSelected = true
            )
        )

        var proItemCount = 0
        // A null pro flag counts as not pro, and null data yields only the None item with a count
        // of 0.
        it.data?.magicItems?.forEach { item ->
            if (item.pro == true) {
                proItemCount++
            }
            // isAlsoOpenWithDeepLink is true for each item whose style id equals initialStyleId,
            // and a null initialStyleId can only match items with a null style id.
            val itemViewState = MagicItemViewState(
                magicItem = item,
                isAlsoOpenWithDeepLink = item.styleId == initialStyleId,
                isSelected = false
            )
            viewStateList.add(itemViewState)
        }

        // The count is emitted from a coroutine, so the list can be returned before proItemCount
        // updates.
        viewModelScope.launch {
            mutableProItemCount.emit(proItemCount)
        }

        return viewStateList
    }

    /**
     * Read-only views of the two LiveData fields, so observers cannot post values themselves.
     */
    val stateObservable: LiveData<MagicDownloadState>
        get() = stateLiveData

    val listObservable: LiveData<MagicFragmentViewState>
        get() = listStateLiveData
}
