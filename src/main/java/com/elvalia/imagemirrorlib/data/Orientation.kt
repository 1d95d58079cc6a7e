package com.elvalia.imagemirrorlib.data

/**
 * The axis along which a preset's stages follow one another: HORIZONTAL from left to right, VERTICAL from
 * top to bottom. A stage's segments follow one another across that axis.
 */
enum class Orientation {
    /**
     * Stages run left to right, and each stage's segments stack top to bottom.
     */
    HORIZONTAL,
    VERTICAL
}
