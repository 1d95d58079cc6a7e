package gradient

import android.graphics.drawable.GradientDrawable

/**
 * Gradient helpers of the colour pickers.
 */
object GalleryFolderItemAllProvider {

    /**
     * The GradientDrawable orientation of an angle in degrees, measured counter-clockwise from
     * left-to-right and rounded to the nearest 45 degrees (0 is LEFT_RIGHT, 90 BOTTOM_TOP).
     */
    fun angleToOrientation(angle: Int): GradientDrawable.Orientation {
        // Rounds to the nearest 45° step and wraps it into 0..7. 100° gives 2 (BOTTOM_TOP), 22.5°
        // rounds up to 1, and -45° gives 7 (TL_BR).
        val step = Math.floorMod(Math.round(angle / 45f), 8)
        return when (step) {
            0 -> GradientDrawable.Orientation.LEFT_RIGHT
            1 -> GradientDrawable.Orientation.BL_TR
            2 -> GradientDrawable.Orientation.BOTTOM_TOP
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.RIGHT_LEFT
            5 -> GradientDrawable.Orientation.TR_BL
            6 -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.TL_BR
        }
    }
}
