/*
 * Wraps one SelectionItem as the state of a single drip item.
 */
package drip.state

import ui.drip.SelectionItem

class DripItemState(val dripItemViewState: SelectionItem)
