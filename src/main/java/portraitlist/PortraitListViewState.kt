package portraitlist

import com.elvalia.portraitlib.view.portrait.PortraitSelectionState

/**
 * The portrait list a PortraitListBinding shows.
 */
class PortraitListViewState(val portraitSelectionState: PortraitSelectionState)
