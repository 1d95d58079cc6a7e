package com.elvalia.imagefilterlib.ui.adjust

import app.filter.callback.FilterProgressMapper
import app.rx.disposeSafely
import app.rx.plusAssign
import app.viewstate.ViewState
import com.elvalia.filterdatalib.ImageFilterDataProvider
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.imagefilterlib.PresetFilter
import com.elvalia.imagefilterlib.ui.FilterValue
import com.elvalia.japperlib.data.Status
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import valtevo.AdjustListViewState

/**
 * The adjust list (no "none" row: each item is drawn at its own value, several at once). The list
 * is re-emitted after each change with the event that names it: Empty while the catalogue loads,
 * Loading when the list has arrived, Bounds when a row is selected (width: the row, height: the
 * row before, enabled: by the user), Selection when its value changed, Count when its model was
 * replaced by its loaded detail.
 */
class AdjustViewStateDataProvider(private val imageFilterDataProvider: ImageFilterDataProvider) {

    /**
     * Keeps the last list, so a late subscriber gets it at once and currentState() can read it.
     */
    private val stateSubject = BehaviorSubject.create<AdjustListViewState>()
    private val disposables = CompositeDisposable()
    /**
     * -1 until a row is selected; every new list resets it.
     */
    private var selectedIndex = -1

    /**
     * BUFFER keeps every event for a slow consumer instead of dropping any.
     */
    val adjustListUpdateEvent: Flowable<AdjustListViewState>
        get() = stateSubject.toFlowable(BackpressureStrategy.BUFFER)

    init {
        disposables += imageFilterDataProvider.getResponseSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                if (resource.status == Status.LOADING) {
                    // While the catalogue loads, an empty list goes out with Empty.
                    stateSubject.onNext(AdjustListViewState(arrayListOf(), ViewState.Empty))
                } else {
                    // Any other status, failure included, replaces the list; without data it
                    // becomes empty.
                    emitAdjustList(resource.data?.adjustList ?: arrayListOf())
                }
            }
    }

    /**
     * Before the first emission this is an empty state, so presets and selections find no row.
     */
    private fun currentState(): AdjustListViewState = stateSubject.value ?: AdjustListViewState.createEmpty()

    private fun emitAdjustList(adjustList: List<BaseFilterModel>) {
        // A new list drops any earlier selection.
        selectedIndex = -1
        val items = adjustList.mapTo(arrayListOf()) {
            // Default and current value come from the same computation, so isChanged starts false
            // on every row.
            AdjustItemViewState(
                adjustItem = it,
                defaultFilterValue = computeFilterValue(it),
                filterValue = computeFilterValue(it),
                isSelected = false
            )
        }
        stateSubject.onNext(AdjustListViewState(items, ViewState.Loading))
    }

    private fun computeFilterValue(filterModel: BaseFilterModel): FilterValue {
        val filterMetaData = filterModel.filterMetaData
        // Equal bounds leave nothing to slide, so the item gets Single(0).
        if (filterMetaData.minValue == filterMetaData.maxValue) {
            return FilterValue.Single(0f)
        }
        return FilterValue.Progress(FilterProgressMapper.valueToProgress(filterMetaData, FilterValue.Progress()))
    }

    /** Each preset item takes its value; the last one becomes the selected row. */
    fun setFilterPreset(adjusts: List<PresetFilter>) {
        // A preset whose id is not in the current list is skipped; each other preset goes through
        // select.
        adjusts.forEach { preset ->
            val item = currentState().adjustItemViewStateList.firstOrNull { it.adjustItem.filterId == preset.filterId }
                ?: return@forEach
            preset.filterValue?.let { item.filterValue = it }
            select(item, isByUser = false)
        }
    }

    /** The row becomes the slider's; its detail replaces the model when it arrives. */
    fun select(selectedAdjustItem: AdjustItemViewState, isByUser: Boolean = true) {
        val items = currentState().adjustItemViewStateList
        // Rows are matched by filter id. An id not in the list leaves every row unselected and
        // emits Bounds with index -1.
        val index = items.indexOfFirst { it.adjustItem.filterId == selectedAdjustItem.adjustItem.filterId }
        items.forEachIndexed { position, item ->
            item.isSelected = position == index
            // The value is copied onto the list's own row, which can be a different object with
            // the same id.
            if (position == index) item.filterValue = selectedAdjustItem.filterValue
        }
        val previous = selectedIndex
        selectedIndex = index
        stateSubject.onNext(AdjustListViewState(items, ViewState.Bounds(index, previous, isByUser)))

        // Each selection starts its own download. A result whose id is no longer in the list is
        // dropped, and a failed download changes nothing.
        disposables += imageFilterDataProvider.downloadFilterDetail(selectedAdjustItem.adjustItem)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                val position = currentState().adjustItemViewStateList.indexOfFirst { it.adjustItem.filterId == model.filterId }
                if (position != -1) {
                    currentState().adjustItemViewStateList[position].adjustItem = model
                    stateSubject.onNext(AdjustListViewState(currentState().adjustItemViewStateList, ViewState.Count(position)))
                }
            }, { })
    }

    /** Only the value is taken over onto the row of the same item. */
    fun applyItemChange(viewState: AdjustItemViewState) {
        val items = currentState().adjustItemViewStateList
        val index = items.indexOfFirst { it.adjustItem.filterId == viewState.adjustItem.filterId }
        // An id not in the list emits nothing.
        if (index == -1) return
        items[index].filterValue = viewState.filterValue
        stateSubject.onNext(AdjustListViewState(items, ViewState.Selection(index, true)))
    }

    fun dispose() {
        disposables.disposeSafely()
    }
}
