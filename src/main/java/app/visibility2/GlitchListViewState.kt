/*
 * Immutable list state that pairs the toggle items with the last update event. The event decides
 * whether the update view shows and which item counts as selected, and that selection supplies the
 * filter metadata. createEmpty starts with an empty list and the Empty event.
 */
package app.visibility2

import android.view.View
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import glitch.GlitchListUpdateEvent

data class GlitchListViewState(
    val glitchItemViewStateList: List<ToggleState>,
    val glitchListUpdateEvent: GlitchListUpdateEvent
) {
    companion object {
        fun createEmpty(): GlitchListViewState {
            return GlitchListViewState(
                glitchItemViewStateList = mutableListOf(),
                glitchListUpdateEvent = GlitchListUpdateEvent.Empty
            )
        }
    }

    val updateVisibility: Int
        get() {
            // Only the Loading event shows the update view.
            return when (glitchListUpdateEvent) {
                GlitchListUpdateEvent.Loading -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
        }

    val selectedItem: GlitchFilterItem?
        get() {
            // Each event that carries an index resolves to the list item at that index,
            // ItemRemoved included, so an index outside the list throws IndexOutOfBoundsException.
            // The as? cast turns a ToggleState that is not a GlitchFilterItem into null.
            return when (glitchListUpdateEvent) {
                GlitchListUpdateEvent.Empty -> null
                GlitchListUpdateEvent.Loading -> null
                is GlitchListUpdateEvent.ItemSelected -> glitchItemViewStateList[glitchListUpdateEvent.index]
                is GlitchListUpdateEvent.ItemProgress -> glitchItemViewStateList[glitchListUpdateEvent.index]
                is GlitchListUpdateEvent.ItemLoaded -> glitchItemViewStateList[glitchListUpdateEvent.index]
                is GlitchListUpdateEvent.ItemFailed -> glitchItemViewStateList[glitchListUpdateEvent.index]
                is GlitchListUpdateEvent.ItemUpdated -> glitchItemViewStateList[glitchListUpdateEvent.index]
                is GlitchListUpdateEvent.ItemRemoved -> glitchItemViewStateList[glitchListUpdateEvent.index]
            } as? GlitchFilterItem
        }

    val filterMetaData: FilterMetaDataModel
        get() {
            // Falls back to FilterMetaDataModel.empty() when nothing is selected or the selected
            // model's metadata is null.
            return selectedItem?.filterModel?.filterMetaData ?: FilterMetaDataModel.empty()
        }
}
