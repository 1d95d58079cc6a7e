/*
 * Keeps the glitch filter list as a replayed view state and re-emits the whole list after every
 * change. The catalogue response builds the rows: a "none" toggle first, then one glitch item per
 * model. Selection, presets, value edits and preview bitmaps then change those rows in place and
 * emit the list again, with an event naming the affected index. selectedIndex carries the selected
 * row between calls and is reset whenever the list is rebuilt. Work runs on background schedulers
 * but is observed on the main thread, so rows change only there, and dispose ends every
 * subscription.
 */
package com.elvalia.imagefilterlib.ui.glitch

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.filter.FilterState
import app.filter.callback.FilterProgressMapper
import app.rx.disposeSafely
import app.rx.plusAssign
import app.visibility2.GlitchFilterItem
import app.visibility2.GlitchListViewState
import app.visibility2.ToggleState
import app.visibility2.VisibilityToggle
import com.elvalia.filebox.core.FileBox
import com.elvalia.filterdatalib.ImageFilterDataProvider
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.imagefilterlib.PresetFilter
import com.elvalia.imagefilterlib.data.preview.FilterPreviewDataController
import com.elvalia.imagefilterlib.ui.FilterValue
import com.elvalia.japperlib.data.Status
import glitch.GlitchListUpdateEvent
import hu.akarnokd.rxjava2.schedulers.SharedScheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The glitch list as the filter list's provider keeps it: row 0 is "none", each change re-emits the
 * whole list with the event that names the changed rows.
 */
class GlitchViewStateDataProvider(
    context: Context,
    private val imageFilterDataProvider: ImageFilterDataProvider,
    previewFileBox: FileBox
) {

    private val previewDataController = FilterPreviewDataController(context, previewFileBox)
    /**
     * A BehaviorSubject, so a new subscriber to stateFlowable gets the latest list at once; the
     * BUFFER strategy keeps every later emission instead of dropping any.
     */
    private val stateSubject = BehaviorSubject.create<GlitchListViewState>()
    private val disposables = CompositeDisposable()
    /**
     * -1 means no row is selected; it still holds the old index during a select, so the
     * ItemSelected event can report both the old and the new row.
     */
    private var selectedIndex = -1
    /**
     * Detail downloads started by select run on this scheduler, and dispose shuts it down.
     */
    private val scheduler = SharedScheduler(Schedulers.io())

    val stateFlowable: Flowable<GlitchListViewState>
        get() = stateSubject.toFlowable(BackpressureStrategy.BUFFER)

    init {
        disposables += imageFilterDataProvider.getResponseSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                if (resource.status == Status.LOADING) {
                    // While loading, the list is empty, so every index lookup returns -1 until the
                    // data arrives.
                    emit(arrayListOf(), GlitchListUpdateEvent.Loading)
                } else {
                    // A response without data yields a list that holds only the "none" row.
                    emitGlitchList(resource.data?.glitchList ?: arrayListOf())
                }
            }
    }

    private fun currentState(): GlitchListViewState = stateSubject.value ?: GlitchListViewState.createEmpty()

    private fun emit(list: List<ToggleState>, event: GlitchListUpdateEvent) {
        stateSubject.onNext(GlitchListViewState(list, event))
    }

    private fun emitGlitchList(glitchList: List<BaseFilterModel>) {
        val list = mutableListOf<ToggleState>()
        // Row 0 is always the "none" toggle, so glitch model i sits at index i + 1.
        list += VisibilityToggle(false)
        glitchList.forEach { glitchModel ->
            list += GlitchFilterItem(
                glitchModel = glitchModel,
                defaultFilterValue = computeFilterValue(glitchModel),
                filterValue = computeFilterValue(glitchModel),
                filteredBitmapUri = Uri.EMPTY,
                selected = false
            )
        }
        selectedIndex = -1
        emit(list, GlitchListUpdateEvent.Empty)
    }

    /**
     * A model whose min equals its max has no range and gets a fixed Single; otherwise the
     * metadata is mapped with a zero Progress to give the starting slider position.
     */
    private fun computeFilterValue(filterModel: BaseFilterModel): FilterValue {
        val filterMetaData = filterModel.filterMetaData
        if (filterMetaData.minValue == filterMetaData.maxValue) {
            return FilterValue.Single(0f)
        }
        return FilterValue.Progress(FilterProgressMapper.valueToProgress(filterMetaData, FilterValue.Progress()))
    }

    private fun items() = currentState().glitchItemViewStateList

    /**
     * Rows match by filterId, not by object identity, and the result is -1 when no row matches.
     */
    private fun indexOf(filterModel: BaseFilterModel) =
        items().indexOfFirst { it is GlitchFilterItem && it.filterModel.filterId == filterModel.filterId }

    /** A null preset, or one not in the list, is ignored; the selection shows no tooltip. */
    fun setFilterPreset(preset: PresetFilter?) {
        preset ?: return
        val target = items().filterIsInstance<GlitchFilterItem>().firstOrNull { it.filterModel.filterId == preset.filterId } ?: return
        // The preset's value replaces the row's value only when it is non-null; otherwise the row
        // keeps its current value.
        preset.filterValue?.let { target.filterValue = it }
        select(target, showTooltip = false)
    }

    /** The selection is shown at once; the detail download then replaces the row's model. */
    fun select(selectedFilterItem: GlitchFilterItem, showTooltip: Boolean = true) {
        val index = indexOf(selectedFilterItem.filterModel)
        // Only the matching row becomes visible and takes the caller's value; with index -1, every
        // row is hidden.
        items().forEachIndexed { position, item ->
            item.visible = position == index
            if (position == index && item is GlitchFilterItem) item.filterValue = selectedFilterItem.filterValue
        }
        // Emitted before selectedIndex changes, so the event carries the previously selected index
        // as well.
        emit(items(), GlitchListUpdateEvent.ItemSelected(index, selectedIndex, showTooltip))
        selectedIndex = index

        // Each selection adds another background subscription, and updateFilterModel answers it on
        // the main thread.
        disposables += imageFilterDataProvider.downloadFilterDetail(selectedFilterItem.filterModel)
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { model -> updateFilterModel(model) }
    }

    private fun updateFilterModel(filterModel: BaseFilterModel) {
        val position = indexOf(filterModel)
        (items().getOrNull(position) as? GlitchFilterItem)?.filterModel = filterModel
        emit(items(), GlitchListUpdateEvent.ItemFailed(position))
        // The loaded event fires only for an idle model that is still the selected row, so a
        // detail that arrives after the user moved on raises nothing more.
        if (filterModel.filterLoadingState == FilterState.Idle && position == selectedIndex) {
            emit(items(), GlitchListUpdateEvent.ItemLoaded(position))
        }
    }

    /** Selects the "none" row. */
    fun resetSelection() {
        // Stays -1 when the list holds no toggle, for example while loading.
        var index = -1
        items().forEachIndexed { position, item ->
            item.visible = item is VisibilityToggle
            if (item is VisibilityToggle) index = position
        }
        emit(items(), GlitchListUpdateEvent.ItemSelected(index, selectedIndex, true))
        // The "none" row needs no download, so it is reported as loaded right away.
        emit(items(), GlitchListUpdateEvent.ItemLoaded(index))
        selectedIndex = index
    }

    /** Only the value is taken over onto the row of the same item. */
    fun applyItemChange(viewState: GlitchFilterItem) {
        // For an unknown model the index is -1 and getOrNull gives null, so no row changes; only
        // filterValue is taken over, never the model itself.
        val index = indexOf(viewState.filterModel)
        (items().getOrNull(index) as? GlitchFilterItem)?.filterValue = viewState.filterValue
        emit(items(), GlitchListUpdateEvent.ItemUpdated(index))
    }

    /** Redraws the selected row only. */
    fun refreshSelection() {
        // selectedIndex may be -1 when nothing has been selected since the last rebuild.
        emit(items(), GlitchListUpdateEvent.ItemProgress(selectedIndex))
    }

    fun loadPreviewList(bitmap: Bitmap?) {
        // The model list is read at call time, and each arriving bitmap is matched to a row again
        // by filterId; an error ends the stream and leaves the list unchanged.
        disposables += previewDataController.loadFilteredBitmaps(bitmap, items().filterIsInstance<GlitchFilterItem>().map { it.filterModel })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                event.updatedFilteredBitmap?.let { filteredBitmap ->
                    val index = items().indexOfFirst { it is GlitchFilterItem && it.filterModel.filterId == filteredBitmap.filterId }
                    (items().getOrNull(index) as? GlitchFilterItem)?.filteredBitmapUri = filteredBitmap.filteredBitmapUri
                    emit(items(), GlitchListUpdateEvent.ItemRemoved(index))
                }
            }, { })
    }

    fun dispose() {
        // After this, no subscription made here delivers any more rows.
        scheduler.shutdown()
        disposables.disposeSafely()
    }
}
