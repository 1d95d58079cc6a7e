/*
 * Pairs the overlay items with the latest picker event, and derives visibility, the selected item
 * and its metadata from that event on each read. Only Done makes the list visible. selectedItem
 * picks the index carried by the event, and filterMetaData falls back to an empty model when
 * nothing is selected.
 */
package overlay

import android.view.View
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import app.pickerstate.PickerState

data class OverlayListViewState(
    val overlayItemViewStateList: List<OverlayItemViewState>,
    val overlayListUpdateEvent: PickerState
) {

    companion object {
        /**
         * An empty list plus an Idle event, so visibility is GONE and selectedItem is null.
         */
        fun empty(): OverlayListViewState {
            return OverlayListViewState(
                overlayItemViewStateList = mutableListOf(),
                overlayListUpdateEvent = PickerState.Idle
            )
        }
    }

    val visibility: Int
        get() {
            return if (overlayListUpdateEvent == PickerState.Done) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val selectedItem: FilterOverlayItemViewState?
        get() {
            // Idle and Done give null. Every other event indexes the list and throws
            // IndexOutOfBoundsException if its number falls outside the list. An item that is not
            // a FilterOverlayItemViewState also yields null through the safe cast.
            return when (val event = overlayListUpdateEvent) {
                PickerState.Idle -> {
                    return null
                }
                PickerState.Done -> {
                    return null
                }
                is PickerState.Selected -> {
                    overlayItemViewStateList[event.index]
                }
                is PickerState.Scrolled -> {
                    overlayItemViewStateList[event.index]
                }
                is PickerState.Highlighted -> {
                    overlayItemViewStateList[event.index]
                }
                is PickerState.Focused -> {
                    overlayItemViewStateList[event.index]
                }
                is PickerState.Paged -> {
                    overlayItemViewStateList[event.count]
                }
                is PickerState.Windowed -> {
                    overlayItemViewStateList[event.visible]
                }
            } as? FilterOverlayItemViewState?
        }

    val filterMetaData: FilterMetaDataModel
        get() {
            return selectedItem?.filterModel?.filterMetaData ?: FilterMetaDataModel.empty()
        }
}
