package drip.state

import dripitem.DripItemViewState

/**
 * Wraps a single drip item view state.
 */
class DripItemState(val dripItemViewState: DripItemViewState)
