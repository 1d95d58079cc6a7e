/*
 * Extension helpers on RectF for gradient geometry: one widens a rect to the right, and the others
 * map a GradientDrawable orientation to the two points a gradient line runs between, always on the
 * rect's edges or corners.
 */
package editor.drawing

import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable.Orientation

/**
 * Changes the receiver in place, and a negative d narrows it.
 */
public fun RectF.extendRight(d: Float) {
    set(left, top, right + d, bottom)
}

public fun RectF.startPoint(orientation: Orientation): PointF {
    return when (orientation) {
        // right - width() / 2 is the horizontal centre, so left 0 and right 10 give x 5, and the
        // same holds vertically for bottom - height() / 2.
        Orientation.TOP_BOTTOM -> PointF(right - width() / 2, bottom)
        Orientation.TR_BL -> PointF(left, bottom)
        Orientation.RIGHT_LEFT -> PointF(left, bottom - height() / 2)
        Orientation.BR_TL -> PointF(left, top)
        Orientation.BOTTOM_TOP -> PointF(right - width() / 2, top)
        Orientation.BL_TR -> PointF(right, top)
        Orientation.LEFT_RIGHT -> PointF(right, bottom - height() / 2)
        Orientation.TL_BR -> PointF(right, bottom)
    }
}

/**
 * For each orientation this returns the point opposite startPoint, so the pair spans the rect edge
 * to edge or corner to corner; for TL_BR the start is (right, bottom) and the end is (left, top).
 */
public fun RectF.endPoint(orientation: Orientation): PointF {
    return when (orientation) {
        Orientation.TOP_BOTTOM -> PointF(right - width() / 2, top)
        Orientation.TR_BL -> PointF(right, top)
        Orientation.RIGHT_LEFT -> PointF(right, bottom - height() / 2)
        Orientation.BR_TL -> PointF(right, bottom)
        Orientation.BOTTOM_TOP -> PointF(right - width() / 2, bottom)
        Orientation.BL_TR -> PointF(left, bottom)
        Orientation.LEFT_RIGHT -> PointF(left, bottom - height() / 2)
        Orientation.TL_BR -> PointF(left, top)
    }
}
