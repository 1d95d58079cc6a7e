package app.visibility

import android.view.View
import app.filterlistupdate.FilterListUpdateEvent
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel

/**
 * Holds the list items and the last update event, which may point at a position in that list.
 */
data class FilterListViewState(
    val filterItemViewStateList: List<ToggleState>,
    val filterListUpdateEvent: FilterListUpdateEvent
) {
    companion object {
        fun createEmpty(): FilterListViewState {
            // Starts with no items and the Empty event, so nothing is selected.
            return FilterListViewState(ArrayList(), FilterListUpdateEvent.Empty)
        }
    }

    fun getVisibilityForUpdate(): Int {
        return if (filterListUpdateEvent == FilterListUpdateEvent.Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Falls back to empty metadata when no filter item is selected.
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
     * Every positional event reads its position from the list, so an out-of-range position throws.
     */
    fun getSelectedFilterItem(): FilterItemViewState? {
        return when (filterListUpdateEvent) {
            FilterListUpdateEvent.Empty -> null
            FilterListUpdateEvent.Loading -> null
            is FilterListUpdateEvent.ItemSelected -> filterItemViewStateList[filterListUpdateEvent.position]
            is FilterListUpdateEvent.ItemReset -> filterItemViewStateList[filterListUpdateEvent.position]
            is FilterListUpdateEvent.ItemProgress -> filterItemViewStateList[filterListUpdateEvent.position]
            is FilterListUpdateEvent.ItemChanged -> filterItemViewStateList[filterListUpdateEvent.position]
            is FilterListUpdateEvent.ItemClicked -> filterItemViewStateList[filterListUpdateEvent.position]
            is FilterListUpdateEvent.ItemRangeChanged -> filterItemViewStateList[filterListUpdateEvent.position]
        }.let { if (it is FilterItemViewState) it else null }
    }
}
