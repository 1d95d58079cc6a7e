/*
 * Wraps the preview state of a single duotone item.
 */
package duotone.viewstate

import itemstate.ItemPreviewState

class DuotoneItemState(
    val itemViewState: ItemPreviewState
)
