/*
 * Backs the duotone item picker. It fetches the item list once at construction and publishes every
 * entry as an unselected preview. It then preselects the item named by the request data, or
 * otherwise the first one. Selecting rewrites the isSelected flags, emits a selection change with
 * the previous and new indices, and starts an asset or remote load based on the item's origin.
 * Each load result is merged back into the matching preview on the main thread.
 */
package com.elvalia.duotonelib.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cache.ItemCache
import com.elvalia.duotonelib.hdr.HdrFilterLoader
import com.elvalia.duotonelib.zalvevex.ItemsDataLoader
import com.elvalia.duotonelib.model.Origin
import com.elvalia.duotonelib.shapeloader.AssetItemLoader
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import com.elvalia.duotonelib.shapeloader.RemoteItemLoader
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.japperlib.core.Zalvevex
import duotone.viewstate.DuotoneItemState
import duotone.viewstate.DuotoneViewState
import errorreporting.CrashLogger
import app.rx.schedulers.RxSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.rx.addDisposable
import app.rx.disposeSafely
import itemstate.ItemPreviewState

class DuoToneSelectionViewModel(
    app: Application,
    private val requestData: DuoToneRequestData?,
    hdrFilterLoader: HdrFilterLoader,
) : AndroidViewModel(app) {

    private val disposables = CompositeDisposable()

    private val fileBox = FileBoxProvider.create(
        context = app,
        fileBoxConfig = FileBoxConfig.createDefault()
    )

    private val zalvevex = Zalvevex.Builder(app).fileBox(fileBox).build()

    private val itemsDataLoader = ItemsDataLoader(zalvevex = zalvevex)
    private val itemCache = ItemCache(myFileBox = fileBox)

    private val assetItemLoader: AssetItemLoader = AssetItemLoader(hdrFilterLoader)
    /**
     * Both loaders share the caller's HdrFilterLoader, and the remote loader also uses the
     * file-box-backed item cache.
     */
    private val remoteItemLoader: RemoteItemLoader = RemoteItemLoader(hdrFilterLoader, itemCache)

    private val _items = MutableLiveData<ItemsViewState>()
    val items: LiveData<ItemsViewState> = _items

    /**
     * Throws on the non-null assertion if no list has been published yet, so selectItem,
     * updateSelection and updateItem must only run after the first list arrives.
     */
    private val currentItems: ItemsViewState
        get() = _items.value!!.copy()

    private val _selectionChange = MutableLiveData<DuotoneViewState>()
    val selectionChange: LiveData<DuotoneViewState> = _selectionChange

    private val _selectedItem = MutableLiveData<DuotoneItemState>()
    val selectedItem: LiveData<DuotoneItemState> = _selectedItem

    /**
     * Follows the last published selected item, which is set only after a successful load, so
     * right after a tap it can still hold the previous item's id.
     */
    val selectedItemId: String?
        get() = _selectedItem.value?.itemViewState?.itemDataModel?.id

    /**
     * -1 means nothing selected, which lets the initial selectItem(0, ...) pass the same-index
     * guard.
     */
    private var selectedIndex = -1

    init {
        disposables.addDisposable(
            itemsDataLoader.loadItemResponseWrapper()
                .subscribeOn(RxSchedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dataResource ->
                    if (dataResource.isLoading) return@subscribe
                    // Loading emissions are skipped, and a result without data or without an item
                    // list publishes nothing.
                    val data = dataResource.data ?: return@subscribe
                    val items = data.items ?: return@subscribe

                    val newList: ArrayList<ItemPreviewState> = ArrayList(items.size)
                    items.forEach { dataModel ->
                        newList.add(ItemPreviewState(dataModel, null, false))
                    }
                    val itemsState = ItemsViewState(0, newList)
                    _items.value = itemsState

                    // Fall back to the first item when the request data does not preselect one.
                    if (selectByRequestData(requestData).not()) {
                        // An empty list leaves nothing selected and selectedIndex at -1.
                        itemsState.items.firstOrNull()?.let {
                            selectItem(0, it)
                        }
                    }
                }, { throwable ->
                    CrashLogger.reportError(throwable)
                })
        )
    }

    /**
     * Applies the result to each preview with a matching id and republishes the list with the last
     * matching index, or -1 if none matched. The selected item is emitted only for a success at
     * the current selectedIndex, e.g. with selectedIndex 3, a result for index 1 refreshes only
     * the list.
     */
    private fun updateItem(item: ItemLoadResult) {
        val itemsState = currentItems
        var index = -1
        itemsState.items.forEachIndexed { idx, item2 ->
            if (item2.itemDataModel.id == item.itemDataModel.id) {
                index = idx
                item2.update(item)
            }
        }

        _items.value = ItemsViewState(index, itemsState.items)
        if (item.isSuccess && index == selectedIndex) {
            _selectedItem.value = DuotoneItemState(itemsState.items[index])
        }
    }

    fun selectItem(
        index: Int,
        itemViewState: ItemPreviewState,
        fromRequestData: Boolean = false,
    ) {
        // Reselecting the current index neither re-emits a selection change nor starts another
        // load.
        if (index == selectedIndex) return

        // Selection is updated before the load starts so updateItem compares the result against
        // the new selectedIndex.
        updateSelection(index, fromRequestData)

        // Items of any other origin are only marked selected; no load starts and selectedItem
        // keeps its old value.
        when (itemViewState.origin) {
            Origin.ASSET -> {
                loadAssetItem(itemViewState)
            }

            Origin.REMOTE -> {
                loadRemoteItem(itemViewState)
            }

            else -> {
            }
        }
    }

    /**
     * Exactly one item ends up selected; moving from 0 to 2 emits previous 0 and selected 2, and
     * the first selection reports previous -1.
     */
    fun updateSelection(index: Int, fromRequestData: Boolean) {
        val previousSelectedIndex = selectedIndex
        selectedIndex = index
        val currentItems = currentItems
        currentItems.items.forEachIndexed { idx, item ->
            item.isSelected = idx == index
        }
        _selectionChange.value = DuotoneViewState(
            currentItems,
            previousSelectedIndex,
            selectedIndex,
            fromRequestData,
        )
    }

    override fun onCleared() {
        disposables.disposeSafely()
        zalvevex.destroy()
        super.onCleared()
    }

    /**
     * Returns true only when the requested id is found and that item was selected with
     * fromRequestData set; a null request, null id or unknown id returns false.
     */
    private fun selectByRequestData(requestData: DuoToneRequestData?): Boolean {
        if (requestData == null) return false

        val id = requestData.selectedItemId ?: return false

        val currentItems = currentItems
        val idx = currentItems.items.indexOfFirst { item ->
            item.itemDataModel.id == id
        }
        val item = currentItems.items.getOrNull(idx)
        if (idx != -1 && item != null) {
            selectItem(idx, item, true)
            return true
        }
        return false
    }

    /**
     * Results arrive on the main thread in updateItem, and the subscription ends when disposables
     * is cleared.
     */
    private fun loadAssetItem(item: ItemPreviewState) {
        disposables.add(
            assetItemLoader.loadItem(item.itemDataModel)
                .subscribeOn(RxSchedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateItem(it)
                }
        )
    }

    private fun loadRemoteItem(item: ItemPreviewState) {
        disposables.add(
            remoteItemLoader.loadItem(item.itemDataModel)
                .subscribeOn(RxSchedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateItem(it)
                }
        )
    }
}
