/*
 * Builds the overlay picker's list state from the filter data provider and keeps it in a
 * BehaviorSubject that the UI reads through getState or getStateFlowable. Each response replaces
 * the list with a "none" row followed by one row per filter model. Selection, value changes,
 * downloaded details and preview bitmaps all change the existing row objects in place. After each
 * change the same list is emitted again with a PickerState event naming the rows that changed.
 * lastClicked records which row was picked last, so the next selection event can report both the
 * old and the new position.
 */
package com.elvalia.imagefilterlib.ui.overlay

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.elvalia.filebox.core.FileBox
import com.elvalia.filterdatalib.ImageFilterDataProvider
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.imagefilterlib.PresetFilter
import com.elvalia.imagefilterlib.data.preview.FilterPreviewDataController
import com.elvalia.imagefilterlib.ui.FilterValue
import overlay.FilterOverlayItemViewState
import overlay.OverlayItemModel
import overlay.OverlayItemViewState
import overlay.OverlayListViewState
import com.elvalia.japperlib.data.Status
import app.pickerstate.PickerState
import app.rx.disposeSafely
import app.rx.plusAssign
import hu.akarnokd.rxjava2.schedulers.SharedScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.filter.callback.FilterProgressMapper
import media.filter.FilteredBitmapListEvent
import resource.DataResource
import app.filter.FilterState
import io.reactivex.schedulers.Schedulers

internal class OverlayViewStateDataProvider(
    context: Context,
    imageFilterDataProvider: ImageFilterDataProvider,
    previewFileBox: FileBox
) {

    private val filterDataProvider = imageFilterDataProvider
    private val previewDataController = FilterPreviewDataController(context, previewFileBox)

    /**
     * Holds the latest list state and replays it to new subscribers. Every mutator below reads the
     * list from here, so they do nothing useful until a list has been emitted.
     */
    private val subject = BehaviorSubject.create<OverlayListViewState>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Index of the row picked last, or NONE_INDEX. It is updated only after the selection event is
     * emitted, so that event can still carry the previous index.
     */
    private var lastClicked = NONE_INDEX

    /**
     * Filter detail downloads from select run on this scheduler, and dispose shuts it down.
     */
    private val scheduler = SharedScheduler(Schedulers.io())

    fun getState(): OverlayListViewState {
        // Before the first emission this returns an empty state, so lookups find nothing and
        // return NONE_INDEX.
        return subject.value ?: OverlayListViewState.empty()
    }

    fun getStateFlowable(): Flowable<OverlayListViewState> {
        return subject.toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * This subscription starts as soon as the object is constructed and runs until dispose. Every
     * response from the data provider rebuilds the whole list.
     */
    init {
        compositeDisposable +=
            filterDataProvider
                .getResponseSubject()
                .map {
                    // Keeps only the overlay list of the filter response
                    val overlayList = it.data?.overlayList

                    when (it.status) {
                        Status.SUCCESS -> DataResource.success(overlayList)
                        // An ERROR response must carry an error, because the non-null assertion
                        // fails otherwise.
                        Status.ERROR -> DataResource.error(overlayList, it.error!!)
                        Status.LOADING -> DataResource.loading(overlayList)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    when (resource.status) {
                        // While loading, the list is cleared with a Done event. Both SUCCESS and
                        // ERROR publish whatever overlay list came with the response, or an empty
                        // list when there is none.
                        Status.LOADING -> {
                            emitEmpty()
                        }
                        else -> {
                            publishList(resource.data ?: arrayListOf())
                        }
                    }

                }
    }

    /**
     * The UI is updated first, before the detail download starts. Once the download finishes, the
     * row's model is replaced on the main thread through updateSelectedFilter.
     */
    fun select(overlayItemViewState: FilterOverlayItemViewState, notifyFilterRequested: Boolean = true) {
        updateSelection(overlayItemViewState, notifyFilterRequested)
        val disposable = filterDataProvider
            .downloadFilterDetail(overlayItemViewState.filterModel)
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateSelectedFilter(it) }

        compositeDisposable += disposable
    }

    fun selectNone() {
        selectNoneItem()
    }

    fun updateItem(overlayItemViewState: FilterOverlayItemViewState) {
        applyItemValue(overlayItemViewState)
    }

    fun dispose() {
        scheduler.shutdown()
        compositeDisposable.disposeSafely()
    }

    /**
     * A filter whose minimum and maximum differ gets a Progress value built from the mapper's
     * result for its metadata. A filter with equal bounds gets Single(0f).
     */
    private fun BaseFilterModel.toFilterValue(): FilterValue {
        val filterValue: FilterValue
        if (filterMetaData.minValue != filterMetaData.maxValue) {
            val defaultFilterValue =
                FilterProgressMapper.valueToProgress(
                    filterMetaData,
                    FilterValue.Progress()
                )
            filterValue = FilterValue.Progress(defaultFilterValue)
        } else {
            filterValue = FilterValue.Single(0f)
        }

        return filterValue
    }

    private fun emitEmpty() {
        subject.onNext(OverlayListViewState(arrayListOf(), PickerState.Done))
    }

    private fun publishList(items: List<BaseFilterModel>) {
        val viewStates = arrayListOf<OverlayItemViewState>()
        // The "none" row always sits at index 0, in front of the filter rows.
        viewStates += OverlayItemModel(false)

        items.mapTo(viewStates) {
            FilterOverlayItemViewState(
                filterModel = it,
                defaultFilterValue = it.toFilterValue(),
                filterValue = it.toFilterValue(),
                filteredBitmapUri = Uri.EMPTY,
                isSelected = false,
            )
        }

        subject.onNext(
            OverlayListViewState(
                viewStates,
                PickerState.Idle
            )
        )
    }

    fun refresh() {
        emitCurrent()
    }

    /**
     * Emits the unchanged list again, asking for a redraw of the last picked row.
     */
    private fun emitCurrent() {
        subject.onNext(
            OverlayListViewState(
                getState().overlayItemViewStateList,
                PickerState.Focused(index = lastClicked)
            )
        )
    }

    /**
     * Only the row with a matching filterId becomes visible and receives the caller's filterValue.
     * Every other row, the "none" row included, is hidden. If nothing matches, the new index stays
     * NONE_INDEX.
     */
    private fun updateSelection(overlayItem: FilterOverlayItemViewState, notifyFilterRequested: Boolean) {
        var updatedSelectedIndex = NONE_INDEX

        getState().overlayItemViewStateList.forEachIndexed { index, item ->
            if (item is FilterOverlayItemViewState) {
                val isSelected = item.filterModel.filterId == overlayItem.filterModel.filterId
                item.isVisible = isSelected
                if (isSelected) {
                    item.filterValue = overlayItem.filterValue
                    updatedSelectedIndex = index
                }
            } else {
                item.isVisible = false
            }
        }

        // The Paged event carries the old lastClicked and the new index, for example (3, 5). This
        // lets an observer redraw both rows, so it must be emitted before lastClicked is
        // overwritten.
        subject.onNext(
            OverlayListViewState(
                getState().overlayItemViewStateList,
                PickerState.Paged(lastClicked, updatedSelectedIndex, notifyFilterRequested)
            )
        )

        lastClicked = updatedSelectedIndex
    }

    /**
     * Makes the "none" row visible and hides every filter row. Because the list is built with the
     * "none" row first, the new index is normally 0. It then emits a Paged event followed by a
     * Highlighted event for that index.
     */
    private fun selectNoneItem() {
        var updatedSelectedIndex = NONE_INDEX
        getState().overlayItemViewStateList.forEachIndexed { index, item ->
            if (item is OverlayItemModel) {
                item.isVisible = true
                updatedSelectedIndex = index
            } else {
                item.isVisible = false
            }
        }

        subject.onNext(
            OverlayListViewState(
                getState().overlayItemViewStateList,
                PickerState.Paged(lastClicked, updatedSelectedIndex, notifyFilterRequested = true)
            )
        )

        subject.onNext(
            OverlayListViewState(
                getState().overlayItemViewStateList,
                PickerState.Highlighted(index = updatedSelectedIndex)
            )
        )

        lastClicked = updatedSelectedIndex
    }

    /**
     * Runs once a filter detail download finishes. It swaps the downloaded model into the first
     * row with the same filterId. The Selected event is emitted even when no row matches, in which
     * case its index is NONE_INDEX.
     */
    private fun updateSelectedFilter(filterModel: BaseFilterModel) {
        var foundIndex = NONE_INDEX
        getState().overlayItemViewStateList.forEachIndexed { index, item ->
            if (foundIndex == NONE_INDEX && item is FilterOverlayItemViewState && item.filterModel.filterId == filterModel.filterId) {
                foundIndex = index
            }
        }
        if (foundIndex != NONE_INDEX) {
            val viewState = getState().overlayItemViewStateList[foundIndex]
            if (viewState is FilterOverlayItemViewState) {
                viewState.filterModel = filterModel
            }
        }
        subject.onNext(OverlayListViewState(getState().overlayItemViewStateList, PickerState.Selected(index = foundIndex)))

        // The row is highlighted only if the filter's loading state is Idle and the row is still
        // the last one picked. A row the user has moved away from during the download is not
        // highlighted.
        if (filterModel.filterLoadingState == FilterState.Idle) {
            if (foundIndex == lastClicked) {
                subject.onNext(OverlayListViewState(getState().overlayItemViewStateList, PickerState.Highlighted(index = foundIndex)))
            }
        }
    }

    /**
     * Events without an updated bitmap are ignored. Otherwise the preview URI goes onto the
     * matching row, and only that row is announced. indexOfFirst returns -1 when nothing matches,
     * which equals NONE_INDEX.
     */
    private fun updatePreview(it: FilteredBitmapListEvent) {
        val newFilteredData = it.updatedFilteredBitmap ?: return

        val modifiedIndex = getState().overlayItemViewStateList.indexOfFirst { viewState ->
            viewState is FilterOverlayItemViewState && viewState.filterModel.filterId == newFilteredData.filterId
        }

        if (modifiedIndex == NONE_INDEX) return
        when (val item = getState().overlayItemViewStateList[modifiedIndex]) {
            is FilterOverlayItemViewState -> {
                item.filteredBitmapUri = newFilteredData.filteredBitmapUri
            }
        }

        subject.onNext(OverlayListViewState(getState().overlayItemViewStateList, PickerState.Scrolled(index = modifiedIndex)))
    }

    /**
     * Copies a new value onto the first row with the same filterId. The Windowed event is emitted
     * even when no row matches, with NONE_INDEX as its position.
     */
    private fun applyItemValue(modifiedItem: FilterOverlayItemViewState) {
        var foundIndex = NONE_INDEX
        getState().overlayItemViewStateList.forEachIndexed { index, item ->
            if (foundIndex == NONE_INDEX && item is FilterOverlayItemViewState && item.filterModel.filterId == modifiedItem.filterModel.filterId) {
                foundIndex = index
            }
        }
        if (foundIndex != NONE_INDEX) {
            val viewState = getState().overlayItemViewStateList[foundIndex]
            if (viewState is FilterOverlayItemViewState) {
                viewState.filterValue = modifiedItem.filterValue
            }
        }
        subject.onNext(OverlayListViewState(getState().overlayItemViewStateList, PickerState.Windowed(visible = foundIndex, notifyFilterRequested = true)))
    }

    /**
     * If the preset names a filter that is in the list, its value is applied to that row, when the
     * preset has one, and the row is selected without requesting a filter run. A null preset or a
     * filterId that is not in the list changes nothing.
     */
    fun applyPreset(preset: PresetFilter?) {
        preset ?: return
        val item = getState().overlayItemViewStateList
            .filterIsInstance<FilterOverlayItemViewState>()
            .find { it.filterModel.filterId == preset.filterId }

        item?.let {
            preset.filterValue?.let { value -> it.filterValue = value }
            select(it, notifyFilterRequested = false)
        }
    }

    /**
     * Uses only the filter rows that are currently listed. Called before a list has been
     * published, it passes an empty model list.
     */
    fun loadPreviewList(bitmap: Bitmap?) {
        val filterModelList = getState().overlayItemViewStateList.filterIsInstance<FilterOverlayItemViewState>().map { it.filterModel }

        compositeDisposable += previewDataController
            .loadFilteredBitmaps(bitmap, filterModelList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resource ->
                updatePreview(resource)
            }, { })
    }
}

/**
 * Marks "no row" and equals the -1 that indexOfFirst returns when nothing matches.
 */
private const val NONE_INDEX = -1
