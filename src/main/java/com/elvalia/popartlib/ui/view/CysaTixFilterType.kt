package com.elvalia.popartlib.ui.view

/**
 * How the person is drawn in each tile: flat two-tone threshold, or the tile colour multiplied by
 * the photo's tones. Tapping the selected filter switches between them.
 */
enum class CysaTixFilterType(val eventSuffix: String) {
    THRESHOLD("threshold"),
    THRESHOLD_MULTIPLY("multiply");

    /**
     * Cycles in declaration order, wrapping back to THRESHOLD after the last value.
     */
    fun next(): CysaTixFilterType = values()[(ordinal + 1) % values().size]
}
