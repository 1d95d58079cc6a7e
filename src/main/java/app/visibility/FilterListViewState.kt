/*
 * Holds an immutable snapshot of the filter list together with the event that describes its latest
 * change. The event also decides which entry counts as selected. List entries are ToggleState, so
 * a selected entry that is not a FilterItemViewState yields null and empty metadata instead of a
 * filter.
 */
package app.visibility

import android.view.View
import ng.FilterListUpdateEvent
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel

data class FilterListViewState(
    val filterItemViewStateList: List<ToggleState>,
    val filterListUpdateEvent: FilterListUpdateEvent
) {
    companion object {
        fun createEmpty(): FilterListViewState {
            return FilterListViewState(ArrayList(), FilterListUpdateEvent.Default)
        }
    }

    /**
     * The update view is visible only for the Empty event. Every other event hides it.
     */
    fun getVisibilityForUpdate(): Int {
        return if (filterListUpdateEvent == FilterListUpdateEvent.Empty) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Falls back to FilterMetaDataModel.empty() whenever getSelectedFilterItem finds no filter
     * item.
     */
    fun getSelectedFilterMetaData(): FilterMetaDataModel {
        val selectedFilterItem = getSelectedFilterItem()

        return if (selectedFilterItem != null) {
            selectedFilterItem.filterModel.filterMetaData
        } else {
            FilterMetaDataModel.empty()
        }
    }

    /**
     * Default and Empty map to null. SelectionChange indexes the list by current, and every other
     * event indexes it by index. An index outside the list throws IndexOutOfBoundsException.
     */
    fun getSelectedFilterItem(): FilterItemViewState? {
        return when (filterListUpdateEvent) {
            FilterListUpdateEvent.Default -> null
            FilterListUpdateEvent.Empty -> null
            is FilterListUpdateEvent.SelectionChange -> filterItemViewStateList[filterListUpdateEvent.current]
            is FilterListUpdateEvent.ItemRefresh -> filterItemViewStateList[filterListUpdateEvent.index]
            is FilterListUpdateEvent.ModelUpdate -> filterItemViewStateList[filterListUpdateEvent.index]
            is FilterListUpdateEvent.ValueUpdate -> filterItemViewStateList[filterListUpdateEvent.index]
            is FilterListUpdateEvent.FilteredBitmapLoaded -> filterItemViewStateList[filterListUpdateEvent.index]
            is FilterListUpdateEvent.PreviewUpdate -> filterItemViewStateList[filterListUpdateEvent.index]
        }.let { if (it is FilterItemViewState) it else null }
    }
}
