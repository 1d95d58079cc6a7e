/*
 * Pairs an item id with its background view state as one selection value.
 */
package editor.background

import backgroundstate.BackgroundItemViewState

class BackgroundSelection(
    val itemId: Int,
    val backgroundItemViewState: BackgroundItemViewState
)
