package overlay

import android.view.View
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import overlayevent.OverlayListUpdateEvent

/**
 * Pairs the item list with the last update event; the event's index is read against this same
 * list.
 */
data class OverlayListViewState(
    val overlayItemViewStateList: List<OverlayItemViewState>,
    val overlayListUpdateEvent: OverlayListUpdateEvent
) {

    companion object {
        fun empty(): OverlayListViewState {
            // Idle keeps the list hidden and leaves no item selected.
            return OverlayListViewState(
                overlayItemViewStateList = mutableListOf(),
                overlayListUpdateEvent = OverlayListUpdateEvent.Idle
            )
        }
    }

    val visibility: Int
        get() {
            return if (overlayListUpdateEvent == OverlayListUpdateEvent.Shown) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    /**
     * Every index-carrying event is taken as the selection, including removal and deletion, so the
     * index must still be valid in this list or get() throws IndexOutOfBoundsException. A
     * non-filter item at that index yields null.
     */
    val selectedItem: FilterOverlayItemViewState?
        get() {
            return when (val event = overlayListUpdateEvent) {
                OverlayListUpdateEvent.Idle -> {
                    return null
                }
                OverlayListUpdateEvent.Shown -> {
                    return null
                }
                is OverlayListUpdateEvent.ItemSelected -> {
                    overlayItemViewStateList[event.index]
                }
                is OverlayListUpdateEvent.ItemAdded -> {
                    overlayItemViewStateList[event.index]
                }
                is OverlayListUpdateEvent.ItemChanged -> {
                    overlayItemViewStateList[event.index]
                }
                is OverlayListUpdateEvent.ItemRemoved -> {
                    overlayItemViewStateList[event.index]
                }
                is OverlayListUpdateEvent.ItemMoved -> {
                    overlayItemViewStateList[event.index]
                }
                is OverlayListUpdateEvent.ItemDeleted -> {
                    overlayItemViewStateList[event.index]
                }
            } as? FilterOverlayItemViewState?
        }

    val filterMetaData: FilterMetaDataModel
        get() {
            // Falls back to empty metadata when nothing is selected or the item is not a filter.
            return selectedItem?.overlayModel?.filterMetaData ?: FilterMetaDataModel.empty()
        }
}
