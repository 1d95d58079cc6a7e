/*
 * Holds an immutable snapshot of one background list entry and derives its pro flag from the view
 * state's list at index.
 */
package editor.background

import com.elvalia.segmentationuilib.views.background.ImageBackgroundViewState

class BackgroundItemState(
    val id: Int,
    val viewState: ImageBackgroundViewState,
    val count: Int,
    val index: Int,
    val visible: Boolean
) {
    val isPro: Boolean
        get() = if (index == -1) {
            false
        } else {
            viewState.viewStateListBackground[index].backgroundModel.backgroundItem.pro ?: false
        }
}
