/*
 * Loads the template catalogue once on creation, publishes it to items and selects the requested
 * template, or the first one when no id matches. selectItem marks the choice, clears poster,
 * cancels the previous selection's load and starts the asset or remote loader. Each loader result
 * goes through update, which stores it on the item and, for Asset or Cached results, loads the
 * layer bitmaps into poster. The ImageItemViewState objects in the list are shared and changed in
 * place, and every change is published again as a new ItemsState. observeOn the main thread runs
 * every LiveData write on that thread.
 */
package com.elvalia.imageposterlib.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.poster.BitmapLoadResult
import app.poster.PosterLoaderRouter
import app.poster.files.PosterFileLoader
import app.rx.disposeSafely
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.imageposterlib.gpuimage.GPUImageLoader
import com.elvalia.imageposterlib.itemloader.AssetItemLoader
import com.elvalia.imageposterlib.itemloader.InfiniteScrollListener
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import com.elvalia.imageposterlib.itemloader.RemoteItemLoader
import com.elvalia.imageposterlib.model.Origin
import com.elvalia.imageposterlib.segmentation.SegmentationLoader
import com.elvalia.imageposterlib.zalvevex.PosterDataLoader
import com.elvalia.japperlib.core.Zalvevex
import errorreporting.CrashLogger
import imageposter.selection.ImageItemViewState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The poster templates (asset and remote through Zalvevex) and the selected one: its load through
 * the asset or remote item loader (the person's mask and the filtered photo), then its layers'
 * bitmaps through PosterLoaderRouter. requestData may preselect a template by id.
 */
class ImagePosterSelectionViewModel(
    app: Application,
    private val requestData: ImagePosterRequestData?,
    segmentationLoader: SegmentationLoader,
    gpuImageLoader: GPUImageLoader
) : AndroidViewModel(app) {

    /**
     * A selected template that is ready: its load result and its layers.
     */
    data class PosterLayers(val itemLoadResult: ItemLoadResult, val bitmapLoadResult: BitmapLoadResult)

    /**
     * The list after a change: its items, the changed position and the one selected before (-1 for
     * none).
     */
    data class ItemsState(val items: List<ImageItemViewState>, val position: Int, val previousPosition: Int)

    /**
     * The same fileBox instance goes both to Zalvevex and to the remote loader's PosterFileLoader.
     */
    private val fileBox = FileBoxProvider.create(app, FileBoxConfig.createDefault())
    private val zalvevex = Zalvevex.Builder(app).fileBox(fileBox).build()
    private val posterDataLoader = PosterDataLoader(zalvevex)
    private val assetItemLoader = AssetItemLoader(segmentationLoader, gpuImageLoader)
    private val remoteItemLoader = RemoteItemLoader(segmentationLoader, PosterFileLoader(fileBox), gpuImageLoader)
    private val posterLoaderRouter = PosterLoaderRouter(app)
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so a new selection can cancel only the current template's load,
     * not the catalogue or the layer loads.
     */
    private var itemDisposable: Disposable? = null

    private val _items = MutableLiveData<ItemsState>()
    val items: LiveData<ItemsState> = _items

    /**
     * Null while the selected template's layers are not ready; selectItem clears it on every new
     * selection.
     */
    private val _poster = MutableLiveData<PosterLayers?>()
    val poster: LiveData<PosterLayers?> = _poster

    /**
     * Stays -1 until the catalogue has arrived with at least one item; only selectItem changes it.
     */
    var selectedIndex = -1
        private set

    /**
     * Null while selectedIndex is -1 or out of the list's range, because getOrNull is used.
     */
    val selectedItem: ImageItemViewState?
        get() = _items.value?.items?.getOrNull(selectedIndex)

    init {
        disposables.add(
            posterDataLoader.loadPosterData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    if (resource.isLoading) return@subscribe
                    // Emissions that are still loading were skipped above; one without data, such
                    // as a failure, leaves items unchanged.
                    val data = resource.data ?: return@subscribe
                    val list = data.items.map { ImageItemViewState(it, null, false) }
                    // Position and previousPosition -1 publish the whole list with no changed row.
                    _items.value = ItemsState(list, -1, -1)
                    // A null requestData or an unknown id gives -1 and the first item is selected;
                    // an id matching the third item gives 2.
                    val requested = list.indexOfFirst { it.dataModel.id == requestData?.itemId }
                    // An empty catalogue selects nothing, so selectedIndex stays -1.
                    if (list.isNotEmpty()) selectItem(if (requested >= 0) requested else 0)
                }, { CrashLogger.reportError(it) })
        )
    }

    fun selectItem(index: Int) {
        // Does nothing before the catalogue arrives or for an index outside the list, such as -1
        // or the list's size.
        val list = _items.value?.items ?: return
        val item = list.getOrNull(index) ?: return
        // Tapping the selected template again does nothing unless its last result is an error, so
        // a failed template can be retried; a null result (still loading) does not count as an
        // error.
        if (index == selectedIndex && item.itemLoadResult?.isError() != true) return
        val previous = selectedIndex
        selectedIndex = index
        // requestData, when present, is kept pointing at the current selection's id.
        requestData?.itemId = item.dataModel.id
        // Flags are set in place on the shared items: exactly one is true after this.
        list.forEachIndexed { i, state -> state.isSelected = i == index }
        // previous lets the observer redraw both the old row and the new one; it is -1 when
        // nothing was selected.
        _items.value = ItemsState(list, index, previous)
        _poster.value = null

        // Stops the previous selection's results; its layer loads in disposables keep running, but
        // their results are dropped by the index check in update.
        itemDisposable?.disposeSafely()
        // REMOTE templates use the remote loader; any other origin, including NONE, uses the asset
        // loader.
        val results: Observable<InfiniteScrollListener> = when (item.getOrigin()) {
            Origin.REMOTE -> remoteItemLoader.loadItem(item.dataModel).cast(InfiniteScrollListener::class.java)
            else -> assetItemLoader.loadItem(item.dataModel).cast(InfiniteScrollListener::class.java)
        }
        // Loading runs on the io scheduler and update on the main thread; a stream error is only
        // reported, and the item keeps its last result.
        itemDisposable = results
            .map { ItemLoadResult.from(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> update(index, result) }, { CrashLogger.reportError(it) })
    }

    /**
     * index is the position captured when the load started, which may no longer be the selected
     * one.
     */
    private fun update(index: Int, result: ItemLoadResult) {
        val list = _items.value?.items ?: return
        // The result is stored even when another template is now selected, so each row shows its
        // own load state.
        list[index].itemLoadResult = result
        // previousPosition -1 here means only this row changed.
        _items.value = ItemsState(list, index, -1)
        // Only Asset and Cached results go on to the layer load; any other result stops after its
        // row is updated.
        if (result !is ItemLoadResult.Asset && result !is ItemLoadResult.Cached) return
        disposables.add(
            posterLoaderRouter.load(result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    val layers = resource.data
                    // Layers that arrive after the user picked another template are dropped,
                    // because selectedIndex is read when they arrive.
                    if (resource.isSuccess && layers != null && index == selectedIndex) {
                        _poster.value = PosterLayers(result, layers)
                    } else if (resource.isError) {
                        // A failed layer load turns the row into an Error with the same itemData,
                        // using an IllegalStateException when the resource carries no error; that
                        // Error is what lets selectItem retry.
                        list[index].itemLoadResult = ItemLoadResult.Error(result.itemData, resource.error ?: IllegalStateException())
                        _items.value = ItemsState(list, index, -1)
                    }
                }, { CrashLogger.reportError(it) })
        )
    }

    /**
     * The item load, then every catalogue and layer load, are cancelled before zalvevex is
     * destroyed, so no subscriber runs against it afterwards.
     */
    override fun onCleared() {
        itemDisposable?.disposeSafely()
        disposables.disposeSafely()
        zalvevex.destroy()
        super.onCleared()
    }
}
