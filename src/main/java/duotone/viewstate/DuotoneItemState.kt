package duotone.viewstate

import duotoneitem.ItemPreviewState

/**
 * Holds the preview state for one duotone item.
 */
class DuotoneItemState(
    val itemViewState: ItemPreviewState
)
