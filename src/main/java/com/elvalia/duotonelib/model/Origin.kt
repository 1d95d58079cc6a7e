package com.elvalia.duotonelib.model

/**
 * Where a duotone item comes from: bundled in the assets, or listed by the remote catalogue.
 */
enum class Origin {
    ASSET,
    REMOTE,
    /**
     * NONE is the default of a parsed item until a combine mapper sets where it came from.
     */
    NONE
}
