package lib.editor.segmentation.analytics

/**
 * The edit as saved: the picked spiral and background and the sliders' values.
 */
data class SegmentationLog(
    val shapeOrder: String,
    val selectedBackgroundState: String,
    val motionDensity: Int,
    val motionAlpha: Int,
    val blurLevel: Int,
    val spiralSaturation: Float,
    val backgroundSaturation: Float
)
