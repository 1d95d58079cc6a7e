/*
 * Turns a GradientDrawable orientation into the two end points of a gradient line across this
 * rectangle. getStartPoint and getEndPoint return opposite points: edge midpoints for the four
 * straight orientations and opposite corners for the four diagonal ones.
 */
package app.gradient

import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable

internal fun RectF.getStartPoint(
    orientation: GradientDrawable.Orientation
) : PointF {
    // Each orientation's start point equals its reverse orientation's end point. For example,
    // TOP_BOTTOM starts at (centerX, bottom), which is where BOTTOM_TOP ends.
    return when(orientation) {
        // right - width() / 2 is the horizontal center, so a rect spanning x 0 to 200 gives x =
        // 100.
        GradientDrawable.Orientation.TOP_BOTTOM -> PointF(right - width() /2, bottom )
        GradientDrawable.Orientation.TR_BL -> PointF(left, bottom)
        // bottom - height() / 2 is the vertical center, so a rect spanning y 50 to 150 gives y =
        // 100.
        GradientDrawable.Orientation.RIGHT_LEFT -> PointF(left, bottom - height() /2)
        GradientDrawable.Orientation.BR_TL -> PointF(left, top)
        GradientDrawable.Orientation.BOTTOM_TOP -> PointF(right - width() /2, top)
        GradientDrawable.Orientation.BL_TR -> PointF(right, top)
        GradientDrawable.Orientation.LEFT_RIGHT -> PointF(right, bottom - height() /2)
        GradientDrawable.Orientation.TL_BR -> PointF(right, bottom)
    }
}

internal fun RectF.getEndPoint(
    orientation: GradientDrawable.Orientation
) : PointF {
    return when(orientation) {
        GradientDrawable.Orientation.TOP_BOTTOM -> PointF(right - width() /2, top )
        GradientDrawable.Orientation.TR_BL -> PointF(right, top)
        GradientDrawable.Orientation.RIGHT_LEFT -> PointF(right, bottom - height() /2)
        GradientDrawable.Orientation.BR_TL -> PointF(right, bottom)
        GradientDrawable.Orientation.BOTTOM_TOP -> PointF(right - width() /2, bottom)
        GradientDrawable.Orientation.BL_TR -> PointF(left, bottom)
        GradientDrawable.Orientation.LEFT_RIGHT -> PointF(left, bottom - height() /2)
        GradientDrawable.Orientation.TL_BR -> PointF(left, top)
    }
}
