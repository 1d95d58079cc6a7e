/*
 * Maps each of the eight GradientDrawable orientations to a point on a rectangle. getStartPoint
 * gives the side or corner named last in the orientation, and getEndPoint gives the one named
 * first. For every orientation the two results are opposite points: either the two ends of a
 * centre line or two diagonal corners. Both functions read only the rectangle's edges and share no
 * state.
 */
package gradient

import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable

fun RectF.getStartPoint(
    orientation: GradientDrawable.Orientation
): PointF {
    // The when lists all eight constants, so it needs no else branch.
    return when (orientation) {
        GradientDrawable.Orientation.TOP_BOTTOM -> {
            // Horizontal centre: with left 10 and right 110, right minus half the width gives x
            // 60.
            PointF(this.right - this.width() / 2f, this.bottom)
        }
        GradientDrawable.Orientation.TR_BL -> {
            PointF(this.left, this.bottom)
        }
        GradientDrawable.Orientation.RIGHT_LEFT -> {
            PointF(this.left, this.bottom - this.height() / 2)
        }
        GradientDrawable.Orientation.BR_TL -> {
            PointF(this.left, this.top)
        }
        GradientDrawable.Orientation.BOTTOM_TOP -> {
            PointF(this.right - this.width() / 2, this.top)
        }
        GradientDrawable.Orientation.BL_TR -> {
            PointF(this.right, this.top)
        }
        GradientDrawable.Orientation.LEFT_RIGHT -> {
            PointF(this.right, this.bottom - this.height() / 2)
        }
        GradientDrawable.Orientation.TL_BR -> {
            PointF(this.right, this.bottom)
        }
    }
}

fun RectF.getEndPoint(
    orientation: GradientDrawable.Orientation
): PointF {
    return when (orientation) {
        GradientDrawable.Orientation.TOP_BOTTOM -> {
            PointF(this.right - this.width() / 2f, this.top)
        }
        GradientDrawable.Orientation.TR_BL -> {
            PointF(this.right, this.top)
        }
        GradientDrawable.Orientation.RIGHT_LEFT -> {
            // Vertical centre: with top 0 and bottom 40, this gives y 20.
            PointF(this.right, this.bottom - this.height() / 2)
        }
        GradientDrawable.Orientation.BR_TL -> {
            PointF(this.right, this.bottom)
        }
        GradientDrawable.Orientation.BOTTOM_TOP -> {
            PointF(this.right - this.width() / 2, this.bottom)
        }
        GradientDrawable.Orientation.BL_TR -> {
            PointF(this.left, this.bottom)
        }
        GradientDrawable.Orientation.LEFT_RIGHT -> {
            PointF(this.left, this.bottom - this.height() / 2)
        }
        GradientDrawable.Orientation.TL_BR -> {
            PointF(this.left, this.top)
        }
    }
}
