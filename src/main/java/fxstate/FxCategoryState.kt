package fxstate

import fxlist.FxItemViewState

/**
 * An update of one item of the FX list (its load result changed while it is the selected item).
 */
data class FxCategoryState(val fxItemViewState: FxItemViewState)
