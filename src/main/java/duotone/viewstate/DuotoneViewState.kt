package duotone.viewstate

import com.elvalia.duotonelib.ui.DuotoneFragmentViewState

/**
 * Wraps a duotone fragment state with the item's position among itemCount items and whether it is
 * selected.
 */
class DuotoneViewState(
    val viewState: DuotoneFragmentViewState,
    val itemIndex: Int,
    val itemCount: Int,
    val isSelected: Boolean
)
