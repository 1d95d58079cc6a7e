package com.elvalia.croppylib.util.model

/**
 * The crop rectangle's corner a drag holds, NONE when the touch is on no corner.
 */
enum class Corner {
    /**
     * NONE is declared first, so its ordinal is 0.
     */
    NONE, TOP_RIGHT, TOP_LEFT, BOTTOM_RIGHT, BOTTOM_LEFT
}
