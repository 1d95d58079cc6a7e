/*
 * Maps each GradientDrawable orientation to a start point and an end point on the receiver
 * rectangle. For every orientation, endPointFor returns the corner or edge midpoint opposite to
 * the one startPointFor returns. Centred coordinates use right - width()/2 and bottom -
 * height()/2, which are the rectangle's centre x and y.
 */
package geometry

import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable

fun RectF.startPointFor(orientation: GradientDrawable.Orientation): PointF = when (orientation) {

    // For a rectangle 0,0,100,200, TOP_BOTTOM gives (50, 200) here and (50, 0) from endPointFor.
    GradientDrawable.Orientation.TOP_BOTTOM -> PointF(
        /* x = */ right - width() / 2,
        /* y = */ bottom
    )
    GradientDrawable.Orientation.TR_BL -> PointF(
        /* x = */ left,
        /* y = */ bottom
    )
    GradientDrawable.Orientation.RIGHT_LEFT -> PointF(
        /* x = */ left,
        /* y = */ bottom - height() / 2
    )
    GradientDrawable.Orientation.BR_TL -> PointF(
        /* x = */ left,
        /* y = */ top
    )
    GradientDrawable.Orientation.BOTTOM_TOP -> PointF(
        /* x = */ right - width() / 2,
        /* y = */ top
    )
    GradientDrawable.Orientation.BL_TR -> PointF(
        /* x = */ right,
        /* y = */ top
    )
    GradientDrawable.Orientation.LEFT_RIGHT -> PointF(
        /* x = */ right,
        /* y = */ bottom - height() / 2
    )
    GradientDrawable.Orientation.TL_BR -> PointF(
        /* x = */ right,
        /* y = */ bottom
    )
}

/**
 * Both when expressions cover all eight orientations without an else, so each pair always spans
 * the rectangle either diagonally or through its middle.
 */
fun RectF.endPointFor(orientation: GradientDrawable.Orientation): PointF = when (orientation) {
    GradientDrawable.Orientation.TOP_BOTTOM -> PointF(
        /* x = */ right - width() / 2,
        /* y = */ top
    )
    GradientDrawable.Orientation.TR_BL -> PointF(
        /* x = */ right,
        /* y = */ top
    )
    GradientDrawable.Orientation.RIGHT_LEFT -> PointF(
        /* x = */ right,
        /* y = */ bottom - height() / 2
    )
    GradientDrawable.Orientation.BR_TL -> PointF(
        /* x = */ right,
        /* y = */ bottom
    )
    GradientDrawable.Orientation.BOTTOM_TOP -> PointF(
        /* x = */ right - width() / 2,
        /* y = */ bottom
    )
    GradientDrawable.Orientation.BL_TR -> PointF(
        /* x = */ left,
        /* y = */ bottom
    )
    GradientDrawable.Orientation.LEFT_RIGHT -> PointF(
        /* x = */ left,
        /* y = */ bottom - height() / 2
    )
    GradientDrawable.Orientation.TL_BR -> PointF(
        /* x = */ left,
        /* y = */ top
    )
}
