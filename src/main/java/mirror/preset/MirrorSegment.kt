package mirror.preset

/**
 * One cell of a stage. rotate reflects the photo left to right, tilt reflects it top to bottom.
 */
data class MirrorSegment(
    val tilt: Boolean = false,
    val rotate: Boolean = false
)
