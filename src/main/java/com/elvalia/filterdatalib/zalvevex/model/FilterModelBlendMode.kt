package com.elvalia.filterdatalib.zalvevex.model

/**
 * How an input image of a three-input filter is laid over the photo.
 */
enum class FilterModelBlendMode {
    /**
     * NORMAL lays the input over unchanged; the other three mix it with the photo.
     */
    NORMAL,
    MULTIPLY,
    SCREEN,
    OVERLAY
}
