package com.elvalia.croppylib.util.model

/**
 * The crop rectangle's edge a drag holds, NONE when the touch is on no edge.
 */
enum class Edge {
    /**
     * Ordinals follow this order: NONE 0, LEFT 1, TOP 2, RIGHT 3, BOTTOM 4.
     */
    NONE, LEFT, TOP, RIGHT, BOTTOM
}
