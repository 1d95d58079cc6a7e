package mirror.preset

import com.elvalia.imagemirrorlib.data.Orientation

/**
 * A mirror: its stages in order along the orientation, and the icon the mirror list shows for it (0: the
 * list's own icon for the mirror id).
 */
data class MirrorPreset(
    val orientation: Orientation,
    val stages: ArrayList<MirrorStage>,
    val mirrorIcon: Int = 0
)
