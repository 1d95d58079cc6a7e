package com.elvalia.filterdatalib.zalvevex.model

/**
 * UNIDIRECTIONAL: the slider runs min..max; BIDIRECTIONAL: its middle is the default value.
 */
enum class FilterProgressDirection {
    UNIDIRECTIONAL,
    /**
     * With BIDIRECTIONAL the default sits mid-slider, and values move both ways from it.
     */
    BIDIRECTIONAL
}
