/*
 * Holds the filter list state in a BehaviorSubject and publishes every change as a
 * FilterListViewState paired with a FilterListUpdateEvent that tells the adapter which rows
 * changed. The init subscription maps ImageFilterDataProvider responses to an empty list while
 * loading, and otherwise to a list headed by a ViewVisibility "none" entry followed by one
 * FilterItemViewState per model. Selection, value edits, detail downloads and preview bitmaps
 * mutate the item objects in the current list in place, then re-emit that same list with a
 * narrower event. selectedIndex keeps the last selected row so that SelectionChange can name the
 * previous row. Results are observed on the main thread, and dispose shuts down the shared
 * scheduler and every subscription.
 */
package com.elvalia.imagefilterlib.ui.filter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.elvalia.filebox.core.FileBox
import com.elvalia.filterdatalib.ImageFilterDataProvider
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterResponse
import com.elvalia.imagefilterlib.PresetFilter
import com.elvalia.imagefilterlib.data.preview.FilterPreviewDataController
import com.elvalia.imagefilterlib.ui.FilterValue
import com.elvalia.japperlib.data.Status
import hu.akarnokd.rxjava2.schedulers.SharedScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.rx.addDisposable
import app.rx.disposeSafely
import app.visibility.FilterItemViewState
import app.visibility.FilterListViewState
import app.visibility.ToggleState
import app.visibility.ViewVisibility
import app.filter.FilterState
import app.filter.callback.FilterProgressMapper
import media.filter.FilteredBitmapListEvent
import ng.FilterListUpdateEvent
import resource.DataResource
import io.reactivex.schedulers.Schedulers

class FilterViewStateDataProvider(
    context: Context,
    private val imageFilterDataProvider: ImageFilterDataProvider,
    previewFileBox: FileBox
) {

    /**
     * Used only by loadPreviewList.
     */
    private val previewDataController = FilterPreviewDataController(
        context = context,
        fileBoxController = previewFileBox
    )

    /**
     * Replays the latest state to new subscribers; currentState reads its value synchronously.
     */
    private val stateSubject = BehaviorSubject.create<FilterListViewState>()
    private val disposables = CompositeDisposable()
    /**
     * Row index in the full list, where the "none" entry counts as a row; it stays -1 until the
     * first call to markSelected or selectNone.
     */
    private var selectedIndex = -1
    /**
     * select runs detail downloads on this scheduler, and dispose shuts it down.
     */
    private val scheduler = SharedScheduler(Schedulers.io())

    /**
     * ERROR responses also reach the else branch, so an error that carries data still shows that
     * list. A null list is emitted as an empty list with the Default event rather than the Empty
     * event.
     */
    init {
        val disposable = imageFilterDataProvider.getResponseSubject()
            .map { mapToState(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mapped ->
                when (mapped.status) {
                    Status.LOADING -> {
                        emitEmptyList()
                    }

                    else -> {
                        emitFilterList(mapped.data ?: arrayListOf())
                    }
                }
            }
        disposables.addDisposable(disposable)
    }

    /**
     * Returns createEmpty() before the first emission.
     */
    fun currentState(): FilterListViewState = stateSubject.value ?: FilterListViewState.createEmpty()

    /**
     * BUFFER keeps every emitted event for a slow consumer, so narrow row updates are not dropped.
     */
    fun stateFlowable(): Flowable<FilterListViewState> =
        stateSubject.toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Row 0 is always the "none" entry, so model i lands at row i + 1; for example, three models
     * give rows 0 to 3. computeFilterValue is called twice, so filterValue and defaultFilterValue
     * are separate instances.
     */
    fun emitFilterList(filterList: List<BaseFilterModel>) {
        val list = mutableListOf<ToggleState>()
        list += ViewVisibility(false)
        filterList.forEach { filterModel ->
            val value = computeFilterValue(filterModel)
            list += FilterItemViewState(
                filterModel = filterModel,
                filterValue = value,
                defaultFilterValue = computeFilterValue(filterModel),
                filteredBitmapUri = Uri.EMPTY,
                visible = false
            )
        }
        stateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = list,
                filterListUpdateEvent = FilterListUpdateEvent.Default
            )
        )
    }

    /**
     * Emits an empty list tagged with the Empty event.
     */
    fun emitEmptyList() {
        stateSubject.onNext(
            FilterListViewState(arrayListOf(), FilterListUpdateEvent.Empty)
        )
    }

    /**
     * Does nothing for a null preset or for a filterId that is not in the list. A preset value
     * overwrites the target's filterValue before select, and markSelected then copies that value
     * back onto the same object.
     */
    fun applyPreset(filter: PresetFilter?) {
        val preset = filter ?: return
        val items = currentState().filterItemViewStateList.filterIsInstance<FilterItemViewState>()
        val target = items.firstOrNull { it.filterModel.filterId == preset.filterId } ?: return
        preset.filterValue?.let { target.filterValue = it }
        select(target, showTooltip = false)
    }

    /**
     * Equal minimum and maximum give Single(0f). Otherwise a default Progress() is run through
     * FilterProgressMapper.valueToProgress and wrapped in a new Progress.
     */
    fun computeFilterValue(filterModel: BaseFilterModel): FilterValue {
        val filterMetaData = filterModel.filterMetaData
        if (filterMetaData.minValue == filterMetaData.maxValue) {
            return FilterValue.Single(0f)
        }
        val value = FilterProgressMapper.valueToProgress(filterMetaData, FilterValue.Progress())
        return FilterValue.Progress(value)
    }

    /**
     * Keeps only filterList from the response. The ERROR branch requires a non-null error, because
     * !! throws otherwise.
     */
    private fun mapToState(it: DataResource<FilterResponse>): DataResource<ArrayList<BaseFilterModel>> {
        return when (it.status) {
            Status.SUCCESS -> {
                DataResource.success(it.data?.filterList)
            }

            Status.ERROR -> {
                DataResource.error(it.data?.filterList, it.error!!)
            }

            Status.LOADING -> {
                DataResource.loading(
                    it.data?.filterList
                )
            }
        }
    }

    /**
     * markSelected runs synchronously, so the selection is emitted before the detail download
     * starts; the downloaded model is merged by filterId in updateFilterModel. Each call adds a
     * subscription that is cleared only by dispose.
     */
    fun select(filterItemViewState: FilterItemViewState, showTooltip: Boolean = true) {
        markSelected(filterItemViewState, showTooltip)

        val disposable = imageFilterDataProvider
            .downloadFilterDetail(filterItemViewState.filterModel)
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { model ->
                updateFilterModel(model)
            }
        disposables.addDisposable(disposable)
    }

    /**
     * Sends the models of every filter row, excluding the "none" entry, to the preview controller.
     * Each event then updates one row's bitmap URI, and errors are swallowed by the empty handler.
     */
    fun loadPreviewList(bitmap: Bitmap?) {
        val disposable = previewDataController.loadFilteredBitmaps(
            bitmap,
            currentState().filterItemViewStateList
                .filterIsInstance<FilterItemViewState>()
                .map { it.filterModel }
                .toList()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ filteredBitmapListEvent ->
                applyPreviewResult(filteredBitmapListEvent)
            }, { })
        disposables.addDisposable(disposable)
    }

    fun resetSelection() {
        selectNone()
    }

    fun updateFilterItem(filterItemViewState: FilterItemViewState) {
        applyItemChange(filterItemViewState)
    }

    /**
     * Stops the shared scheduler, then disposes every subscription collected by init, select and
     * loadPreviewList.
     */
    fun dispose() {
        scheduler.shutdown()
        disposables.disposeSafely()
    }

    /**
     * A filterId that is not found leaves position at -1, and ModelUpdate(-1) is still emitted. A
     * PreviewUpdate follows only when the new model's state is Idle and it belongs to the selected
     * row.
     */
    private fun updateFilterModel(filterModel: BaseFilterModel) {
        val filterItemViewStateList = currentState().filterItemViewStateList

        val position = filterItemViewStateList.indexOfFirst {
            it is FilterItemViewState && it.filterModel.filterId == filterModel.filterId
        }
        if (position != -1) {
            val toggleState = filterItemViewStateList[position]
            if (toggleState is FilterItemViewState) {
                toggleState.filterModel = filterModel
            }
        }

        stateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = currentState().filterItemViewStateList,
                filterListUpdateEvent = FilterListUpdateEvent.ModelUpdate(position)
            )
        )

        if (filterModel.filterLoadingState == FilterState.Idle && position == selectedIndex) {
            stateSubject.onNext(
                FilterListViewState(
                    filterItemViewStateList = currentState().filterItemViewStateList,
                    filterListUpdateEvent = FilterListUpdateEvent.PreviewUpdate(position)
                )
            )
        }
    }

    /**
     * Sets every ViewVisibility entry to visible and every other entry to hidden. The local
     * selectedIndex shadows the field, so SelectionChange pairs the old field value with the new
     * row; for example, moving from row 3 to the "none" entry at row 0 gives SelectionChange(3, 0,
     * true). The field is updated only after both emissions, because the first one reads the old
     * value.
     */
    private fun selectNone() {
        val filterItemViewStateList = currentState().filterItemViewStateList

        var selectedIndex = -1

        filterItemViewStateList.forEachIndexed { index, toggleState ->
            if (toggleState is ViewVisibility) {
                toggleState.visible = true
                selectedIndex = index
            } else {
                toggleState.visible = false
            }
        }

        stateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = currentState().filterItemViewStateList,
                filterListUpdateEvent = FilterListUpdateEvent.SelectionChange(this.selectedIndex, selectedIndex, true)
            )
        )

        stateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = currentState().filterItemViewStateList,
                filterListUpdateEvent = FilterListUpdateEvent.PreviewUpdate(selectedIndex)
            )
        )
        
        this.selectedIndex = selectedIndex
    }

    /**
     * Copies only filterValue onto the list's item, which is matched by filterId. An unmatched
     * item still emits ValueUpdate(-1, true).
     */
    private fun applyItemChange(filterItemViewState: FilterItemViewState) {
        val index = currentState().filterItemViewStateList.indexOfFilterItem(filterItemViewState)
        if (index != -1) {
            val toggleState = currentState().filterItemViewStateList[index]
            if (toggleState is FilterItemViewState) {
                toggleState.filterValue = filterItemViewState.filterValue
            }
        }
        stateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = currentState().filterItemViewStateList,
                filterListUpdateEvent = FilterListUpdateEvent.ValueUpdate(
                    index,
                    true
                )
            )
        )
    }

    /**
     * Re-emits the current list tagged with the selected row so that only that row rebinds; this
     * uses -1 if nothing has been selected.
     */
    private fun emitSelectedIndex() {
        stateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = currentState().filterItemViewStateList,
                filterListUpdateEvent = FilterListUpdateEvent.ItemRefresh(selectedIndex)
            )
        )
    }

    /**
     * Every filter row whose filterId matches becomes visible, and all other rows, including the
     * "none" entry, become hidden. The incoming filterValue is copied onto the list's own item,
     * which may be a different object with the same filterId. For example, moving from row 5 to
     * row 2 emits SelectionChange(5, 2, showTooltip) before the field becomes 2.
     */
    private fun markSelected(filterItemViewState: FilterItemViewState, showTooltip: Boolean) {
        val filterItemViewStateList = currentState().filterItemViewStateList
        var selectedIndex = -1

        filterItemViewStateList.forEachIndexed { index, toggleState ->
            if (toggleState is FilterItemViewState) {
                val isVisible =
                    toggleState.filterModel.filterId == filterItemViewState.filterModel.filterId
                toggleState.visible = isVisible
                if (isVisible) {
                    selectedIndex = index
                    toggleState.filterValue = filterItemViewState.filterValue
                }
            } else {
                toggleState.visible = false
            }
        }

        stateSubject.onNext(
            FilterListViewState(
                filterItemViewStateList = currentState().filterItemViewStateList,
                filterListUpdateEvent = FilterListUpdateEvent.SelectionChange(this.selectedIndex, selectedIndex, showTooltip)
            )
        )
        this.selectedIndex = selectedIndex
    }

    /**
     * Ignores events without updatedFilteredBitmap and bitmaps whose filterId is not in the list.
     * Otherwise it stores the URI on the matching item and emits FilteredBitmapLoaded for that
     * row.
     */
    private fun applyPreviewResult(filteredBitmapListEvent: FilteredBitmapListEvent) {
        filteredBitmapListEvent.updatedFilteredBitmap?.let { filteredBitmap ->

            val selectedIndex = currentState().filterItemViewStateList.indexOfFirst {
                it is FilterItemViewState && it.filterModel.filterId == filteredBitmap.filterId
            }
            if (selectedIndex == -1) return@let

            val selectedToggle = currentState().filterItemViewStateList[selectedIndex]
            if (selectedToggle is FilterItemViewState) {
                selectedToggle.filteredBitmapUri = filteredBitmap.filteredBitmapUri
            }

            stateSubject.onNext(
                FilterListViewState(
                    filterItemViewStateList = currentState().filterItemViewStateList,
                    filterListUpdateEvent = FilterListUpdateEvent.FilteredBitmapLoaded(selectedIndex)
                )
            )
        }
    }

    // Matches by filter id rather than by item equality.
    private fun List<ToggleState>.indexOfFilterItem(filterItemViewState: FilterItemViewState) =
        indexOfFirst { it is FilterItemViewState && it.filterModel.filterId == filterItemViewState.filterModel.filterId }

    /**
     * Triggers a rebind of the selected row only; see emitSelectedIndex.
     */
    fun refreshSelection() {
        emitSelectedIndex()
    }
}
