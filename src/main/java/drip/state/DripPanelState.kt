/*
 * Holds a drip panel's view state, item total, selected index and visibility, and derives the
 * selected drip's premium flag and id by looking that index up in the view state's item list.
 */
package drip.state

import com.elvalia.imagedriplib.view.drip.DripViewState

class DripPanelState(
    val viewState: DripViewState,
    val total: Int,
    val index: Int,
    val visible: Boolean
) {

    // An index of -1 means no drip item is selected.
    val isPremium: Boolean
        get() {
            return if (index != -1) {
                // Any index other than -1 is used directly, so it must lie within the list; a null
                // premium flag reads as false.
                viewState.dripItemViewStateList[index].dripDataModel.drip.premium ?: false
            } else {
                false
            }
        }

    val dripId: String
        get() {
            return if (index != -1) {
                // A missing id is reported the same way as no selection.
                viewState.dripItemViewStateList[index].dripDataModel.drip.dripId
                    ?: "unknown"
            } else {
                "unknown"
            }
        }
}
