package com.elvalia.popartlib.model

/**
 * Where a pop art filter comes from: the bundled catalogue or the remote one.
 */
enum class Origin {
    /**
     * Marks a filter from neither catalogue.
     */
    NONE,
    ASSET,
    REMOTE
}
