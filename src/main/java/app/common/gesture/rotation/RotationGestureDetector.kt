/*
 * Turns each two-finger move into a signed change of angle. The angle of the line from pointer 0
 * to pointer 1 is found with atan2 in degrees, and the previous angle is subtracted from it. The
 * result is folded into [-180, 180] before the listener is called. Lifting a pointer, cancelling,
 * or having fewer than two pointers clears the stored angle, and the next event only records a new
 * one.
 */
package app.common.gesture.rotation

import android.content.Context
import android.view.MotionEvent
import kotlin.math.atan2

/**
 * Reports the turn (in degrees, since the last event) of the line through the first two pointers.
 */
class RotationGestureDetector(context: Context, private val listener: OnRotationGestureListener) {

    interface OnRotationGestureListener {
        fun onRotate(detector: RotationGestureDetector): Boolean
    }

    open class SimpleOnRotationGestureListener : OnRotationGestureListener {
        override fun onRotate(detector: RotationGestureDetector): Boolean = false
    }

    private var previousAngle = Float.NaN

    /**
     * Degrees the line turned since the previous event, folded into [-180, 180].
     */
    var rotationDelta: Float = 0f
        private set

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount < 2 || event.actionMasked == MotionEvent.ACTION_POINTER_UP ||
            event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            previousAngle = Float.NaN
            return false
        }
        val angle = Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
        if (previousAngle.isNaN()) {
            previousAngle = angle
            return true
        }
        var delta = previousAngle - angle
        // Example: previous 170 and now -170 give 340, which is folded to -20.
        if (delta > 180f) delta -= 360f
        if (delta < -180f) delta += 360f
        previousAngle = angle
        rotationDelta = delta
        return listener.onRotate(this)
    }
}
