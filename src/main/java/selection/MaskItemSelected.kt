package selection

import app.mask2.FilterItemViewState

/**
 * The pop art filter item just selected.
 */
data class MaskItemSelected(val item: FilterItemViewState)
