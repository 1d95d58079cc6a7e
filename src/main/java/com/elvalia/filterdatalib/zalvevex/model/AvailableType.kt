package com.elvalia.filterdatalib.zalvevex.model

/**
 * Who may use a catalogue item (the "pro" key).
 */
enum class AvailableType {
    /**
     * Gson maps "pro" values to these constants by name.
     */
    FREE,
    PRO,
    REWARDED
}
