/*
 * Loads the filter list once at construction on the io scheduler, through a FilterDataLoader
 * backed by a Zalvevex built on a FileBox. Each filter is wrapped as an unselected
 * FilterItemViewState and published as FilterState; then index 0 is selected, and after it the
 * filter named by requestData, if one is found. Every selection change emits a MaskPresenter with
 * the previous and new index on selectionEvent and a MaskItemSelected on itemSelected. onCleared
 * disposes the load and destroys zalvevex.
 */
package com.elvalia.popartlib.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.popartlib.zalvevex.FilterDataLoader
import errorreporting.CrashLogger
import app.mask2.FilterItemViewState
import app.rx.addDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import selection.MaskItemSelected
import selection.MaskPresenter

class CysaTixFilterViewModel(
    app: Application,
    private val requestData: CysaTixRequestData?
) : AndroidViewModel(app) {

    private val disposables = CompositeDisposable()

    private val fileBox = FileBoxProvider.create(
        context = app,
        fileBoxConfig = FileBoxConfig.createDefault()
    )

    private val zalvevex: Zalvevex = Zalvevex
        .Builder(context = app)
        .fileBox(fileBox)
        .build()

    private val filterDataLoader = FilterDataLoader(zalvevex)

    private val mutableFilterState = MutableLiveData<FilterState>()
    val filterState: LiveData<FilterState> = mutableFilterState

    private val mutableSelectionEvent = MutableLiveData<MaskPresenter>()
    val selectionEvent: LiveData<MaskPresenter> = mutableSelectionEvent

    private val mutableItemSelected = MutableLiveData<MaskItemSelected>()
    val itemSelected: LiveData<MaskItemSelected> = mutableItemSelected

    /**
     * -1 means nothing is selected, so the first selectFilter(0) always goes through; selectFilter
     * ignores a repeat of this index.
     */
    private var selectedIndex = -1

    init {
        // setup with filter data
        filterDataLoader
            .loadFilterData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->

                    if (!result.isLoading) {
                        // Loading emissions are skipped, and a result with null data or null
                        // filters publishes nothing.
                        result.data?.filters?.let { items ->

                            val list = ArrayList<FilterItemViewState>(items.size)
                            for (item in items) {
                                list.add(FilterItemViewState(item, false))
                            }

                            // Published before any selection because getCurrentFilterState reads
                            // this value with !!.
                            mutableFilterState.value = FilterState(0, list)
                            filterState.value?.items?.firstOrNull()?.let {
                                // For example, if the requested filter is at index 3, this first
                                // emits (previous -1, selected 0), and then selectRequestedFilter
                                // emits (0, 3, animate true).
                                selectFilter(0, it)
                            }

                            // If the requested id belongs to the first filter, its index equals
                            // selectedIndex and no second event is sent.
                            selectRequestedFilter(requestData)
                        }
                    }

                },

                { error ->

                    CrashLogger.reportError(error)
                }
            )
            .let { disposables.addDisposable(it) }
    }

    override fun onCleared() {
        // The load subscription is disposed before zalvevex is destroyed.
        disposables.clear()
        zalvevex.destroy()
        super.onCleared()
    }

    // operations -----------------------------------------------------------------------------------------------------------------------------------

    fun getSelectedFilterId() : String? {
        // Null until a filter has been selected.
        return mutableItemSelected.value?.item?.filter?.id
    }

    private fun getCurrentFilterState(): FilterState {
        // state will be available after loadFilterData
        return mutableFilterState.value!!.copy()
    }

    private fun selectRequestedFilter(requestData: CysaTixRequestData?) {
        if (requestData != null && requestData.filterId != null) {
            val filterState = getCurrentFilterState()
            // indexOfFirst gives -1 for an unknown id, and in that case the current selection
            // stays.
            val newSelectedIndex = filterState.items.indexOfFirst {
                it.filter.id == requestData.filterId
            }

            val newSelectedItem = filterState.items.getOrNull(newSelectedIndex)
            if(newSelectedIndex != -1 && newSelectedItem != null) {
                selectFilter(newSelectedIndex, newSelectedItem, true)
            }
        }
    }

    /**
     * A repeated index returns early, so no duplicate events are emitted.
     */
    fun selectFilter(index: Int, maskItemViewState: FilterItemViewState, animate : Boolean = false) {
        if (index == selectedIndex) return

        updateSelection(index,animate)
        mutableItemSelected.value = MaskItemSelected(maskItemViewState)
    }

    /**
     * Marks only the item at index as selected, or none if index is out of range, and sends the
     * previous index so the view can update both rows.
     */
    private fun updateSelection(index: Int, animate : Boolean) {
        val previous = selectedIndex
        selectedIndex = index

        val state = getCurrentFilterState()
        state.items.forEachIndexed { filterIndex, item ->
            item.isSelected = filterIndex == index
        }

        mutableSelectionEvent.value = MaskPresenter(state, previous, selectedIndex,animate)
    }
}
