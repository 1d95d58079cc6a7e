package com.elvalia.filterdatalib.zalvevex.model

/**
 * Where a catalogue item comes from; NONE marks an item made in the app.
 */
enum class Origin {
    /**
     * ASSET and REMOTE are the loaded items; anything else is NONE.
     */
    NONE,
    ASSET,
    REMOTE
}
