/*
 * Wraps one ItemViewState as the state of a single poster item.
 */
package poster.item

import imageposter.selection.ItemViewState

class PosterItemState(val itemViewState: ItemViewState)
