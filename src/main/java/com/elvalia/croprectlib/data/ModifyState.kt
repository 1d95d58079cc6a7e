package com.elvalia.croprectlib.data

/**
 * Whether the crop changed the photo (UNMODIFIED for "no crop").
 */
enum class ModifyState {
    /**
     * MODIFIED is 0 and UNMODIFIED 1 by ordinal; reordering swaps them.
     */
    MODIFIED, UNMODIFIED
}
