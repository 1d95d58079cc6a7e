package selection

import com.elvalia.popartlib.ui.FilterState

/**
 * A change of the selected pop art filter: the list, the previous and the new index (-1 before the
 * first selection), and whether the list scrolls there animated.
 */
data class MaskPresenter(
    val filterState: FilterState,
    val previousIndex: Int,
    val selectedIndex: Int,
    val animate: Boolean
)
