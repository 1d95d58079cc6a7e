package mirror.preset

import com.elvalia.imagemirrorlib.data.MirrorWay

/**
 * An equal part of the picture along the preset's orientation, split across it into its segments.
 */
data class MirrorStage(
    val wayKey: MirrorWay,
    val segments: ArrayList<MirrorSegment>
)
