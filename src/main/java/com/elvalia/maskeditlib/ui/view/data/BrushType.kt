package com.elvalia.maskeditlib.ui.view.data

/**
 * What the brush does to the mask: PAINT adds to it, CLEAR erases it.
 */
enum class BrushType {
    /**
     * Ordinals follow this order: PAINT is 0, CLEAR is 1.
     */
    PAINT,
    CLEAR
}
