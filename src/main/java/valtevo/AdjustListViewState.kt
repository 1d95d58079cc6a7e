/*
 * Pairs the adjust list items with a ViewState saying how the list was last updated, and derives
 * the selected item and its filter metadata from them. createEmpty starts with no items and
 * Loading. getSelectedItemViewState reads an index out of whichever ViewState variant is present;
 * selectedFilterMetaData and emptyStateVisibility are computed from the same fields on each read.
 */
package valtevo

import app.viewstate.ViewState
import android.view.View
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState

data class AdjustListViewState(
    val adjustItemViewStateList: MutableList<AdjustItemViewState>,
    val adjustListUpdateEvent: ViewState
) {

    companion object {
        fun createEmpty(): AdjustListViewState {
            return AdjustListViewState(
                mutableListOf(),
                ViewState.Loading
            )
        }
    }

    fun getSelectedItemViewState(): AdjustItemViewState? {
        // Empty and Loading carry no position, so there is no selection in those states.
        return when (adjustListUpdateEvent) {
            ViewState.Empty,
            ViewState.Loading -> {
                null
            }
            is ViewState.Bounds -> {
                // Every other variant's integer is used as a list index, e.g. Selection(index = 2)
                // returns the third item; a value outside the list throws
                // IndexOutOfBoundsException.
                adjustItemViewStateList[adjustListUpdateEvent.width]
            }
            is ViewState.Selection -> {
                adjustItemViewStateList[adjustListUpdateEvent.index]
            }
            is ViewState.Count -> {
                adjustItemViewStateList[adjustListUpdateEvent.count]
            }
            is ViewState.Progress -> {
                adjustItemViewStateList[adjustListUpdateEvent.progress]
            }
        }
    }

    val selectedFilterMetaData: FilterMetaDataModel
        get() {
            // Falls back to FilterMetaDataModel.empty() when there is no selection or the chain of
            // nullable properties yields null.
            return getSelectedItemViewState()?.adjustItem?.filterMetaData ?: FilterMetaDataModel.empty()
        }

    val emptyStateVisibility: Int
        get() = if (adjustListUpdateEvent == ViewState.Empty) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
