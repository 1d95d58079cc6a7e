package valtevo

import adjustevents.AdjustListUpdateEvent
import android.view.View
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState

/**
 * The event's index must be valid for the list, or the selected item lookup throws.
 */
data class AdjustListViewState(
    val adjustItemViewStateList: MutableList<AdjustItemViewState>,
    val adjustListUpdateEvent: AdjustListUpdateEvent
) {

    companion object {
        fun createEmpty(): AdjustListViewState {
            return AdjustListViewState(
                mutableListOf(),
                AdjustListUpdateEvent.NoSelection
            )
        }
    }

    fun getSelectedItemViewState(): AdjustItemViewState? {
        return when (adjustListUpdateEvent) {
            AdjustListUpdateEvent.ShowEmptyState,
            AdjustListUpdateEvent.NoSelection -> {
                null
            }
            is AdjustListUpdateEvent.ItemSelected -> {
                // Every indexed event, removed and moved included, reads the list at the event's
                // index.
                adjustItemViewStateList[adjustListUpdateEvent.index]
            }
            is AdjustListUpdateEvent.ItemChanged -> {
                adjustItemViewStateList[adjustListUpdateEvent.index]
            }
            is AdjustListUpdateEvent.ItemRemoved -> {
                adjustItemViewStateList[adjustListUpdateEvent.index]
            }
            is AdjustListUpdateEvent.ItemMoved -> {
                adjustItemViewStateList[adjustListUpdateEvent.index]
            }
        }
    }

    val selectedFilterMetaData: FilterMetaDataModel
        get() {
            // With no selection this falls back to an empty model instead of null.
            return getSelectedItemViewState()?.adjustItem?.filterMetaData ?: FilterMetaDataModel.empty()
        }

    /**
     * Visible only for ShowEmptyState; any other event hides it and frees its space.
     */
    val emptyStateVisibility: Int
        get() = if (adjustListUpdateEvent == AdjustListUpdateEvent.ShowEmptyState) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
