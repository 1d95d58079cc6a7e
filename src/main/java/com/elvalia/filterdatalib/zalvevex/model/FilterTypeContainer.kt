package com.elvalia.filterdatalib.zalvevex.model

/**
 * The catalogue list (and editor tab) an item came from.
 */
enum class FilterTypeContainer {
    /**
     * Models keep this nullable, so an item may have no container.
     */
    FILTER,
    GLITCH,
    OVERLAY,
    ADJUST
}
