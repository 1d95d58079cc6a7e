package app.portrait.state

import com.elvalia.portraitlib.view.portrait.PortraitSelectionState

/**
 * Pairs a portrait selection state with its position, total count and selected flag.
 */
class PortraitItemState(
    val viewState: PortraitSelectionState,
    val position: Int,
    val count: Int,
    val selected: Boolean
)
