/*
 * Holds a poster panel's view state, total, index and visibility.
 */
package poster.item

import com.elvalia.imageposterlib.ui.ImagePosterViewState
import imageposter.selection.ItemViewState

class PosterPanelState(
    val viewState: ImagePosterViewState,
    val total: Int,
    val index: Int,
    val visible: Boolean
) {
    /**
     * This is null when the index is outside the list, including -1.
     */
    val item: ItemViewState?
        get() = viewState.itemViewStateList.getOrNull(index)

}
