package com.elvalia.imagefilterlib

/**
 * What the filter editor's last change was, per tab: Selected draws the item over the photo, Focused
 * draws its row again, Highlighted moves the selection (the adjust ones carry the item's row).
 */
sealed class FilterUiState {

    /**
     * While the state is Loading, the fragment ignores the view state's params.
     */
    object Loading : FilterUiState()

    class FilterSelected(val notifyFilterRequested: Boolean) : FilterUiState()

    object FilterFocused : FilterUiState()

    class FilterHighlighted(val showTooltip: Boolean) : FilterUiState()

    class GlitchSelected(val notifyFilterRequested: Boolean) : FilterUiState()

    object GlitchFocused : FilterUiState()

    class GlitchHighlighted(val showTooltip: Boolean) : FilterUiState()

    class OverlaySelected(val notifyFilterRequested: Boolean) : FilterUiState()

    object OverlayFocused : FilterUiState()

    class OverlayHighlighted(val showTooltip: Boolean) : FilterUiState()

    /**
     * Only the adjust states carry an index, since any number of adjust items can be active at
     * once.
     */
    class AdjustSelected(val index: Int, val notifyFilterRequested: Boolean) : FilterUiState()

    class AdjustHighlighted(val index: Int, val notifyFilterRequested: Boolean) : FilterUiState()
}
