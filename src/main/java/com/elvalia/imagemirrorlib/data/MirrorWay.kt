package com.elvalia.imagemirrorlib.data

/**
 * Where a stage lays the photo along the preset's orientation: WAY_A puts the photo's start (left or top)
 * at the stage's start, WAY_B puts the photo's end (right or bottom) at the stage's end.
 */
enum class MirrorWay {
    /**
     * With HORIZONTAL, WAY_A aligns the left edges and WAY_B the right edges.
     */
    WAY_A,
    WAY_B
}
