package app.portrait.state

import com.elvalia.portraitlib.view.portrait.PortraitSelectionState

/**
 * Pairs the portrait list with the previous and the new selected index, and whether the move animates.
 */
class PortraitItemState(
    val portraitSelectionState: PortraitSelectionState,
    val lastSelectedIndex: Int,
    val selectedIndex: Int,
    val animate: Boolean
)
