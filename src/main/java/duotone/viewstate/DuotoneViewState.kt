/*
 * Carries a duotone items view state with the item's index, the total count and its selection
 * flag.
 */
package duotone.viewstate

import com.elvalia.duotonelib.ui.ItemsViewState

class DuotoneViewState(
    val viewState: ItemsViewState,
    val itemIndex: Int,
    val itemCount: Int,
    val isSelected: Boolean
)
