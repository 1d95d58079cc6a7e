package fxstate

import com.elvalia.imagefxlib.ImageFxViewState
import fxlist.FxItemViewState

/**
 * The selection moved from oldIndex to newIndex (-1: none); forceSelect marks a selection the
 * program made (a deep link's FX) rather than a tap.
 */
data class FxSelectedItemState(
    val imageFxViewState: ImageFxViewState,
    val oldIndex: Int,
    val newIndex: Int,
    val forceSelect: Boolean
) {
    /**
     * Null when newIndex is -1 or past the end of the items.
     */
    val selectedItem: FxItemViewState?
        get() = imageFxViewState.items.getOrNull(newIndex)
}
