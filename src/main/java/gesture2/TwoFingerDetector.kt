/*
 * Adds two-finger geometry to the base detector. After the base update, the vector from pointer 0
 * to pointer 1 is stored for both the previous and the current event, and the rotation detector
 * turns the change in angle between these two vectors into degrees. isEdgeTouch checks, in screen
 * coordinates, whether either of the first two pointers lies within the system edge slop of the
 * screen border. The rotation detector uses this check to ignore gestures that start at the edge.
 */
package gesture2

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

abstract class TwoFingerDetector(context: Context) : BaseGestureDetector(context) {

    /**
     * These four fields hold the vector from pointer 0 to pointer 1, from prevEvent and from the
     * current event respectively.
     */
    protected var prevFingerDiffX: Float = 0.toFloat()
    protected var prevFingerDiffY: Float = 0.toFloat()
    protected var currFingerDiffX: Float = 0.toFloat()
    protected var currFingerDiffY: Float = 0.toFloat()

    protected var prevTouchX: Float = 0.toFloat()
    protected var prevTouchY: Float = 0.toFloat()

    protected var maxX: Float = 0.toFloat()
    protected var maxY: Float = 0.toFloat()

    /**
     * Scaled edge slop in pixels for this display's density.
     */
    val edgeSlop: Float

    init {
        val config = ViewConfiguration.get(context)
        edgeSlop = config.scaledEdgeSlop.toFloat()
    }

    override fun updateStateByEvent(curr: MotionEvent) {
        super.updateStateByEvent(curr)

        val event = prevEvent

        // Previous
        if (curr.pointerCount < 2 || event == null || event.pointerCount < 2) {
            return
        }

        prevTouchX = -1f
        prevTouchY = -1f

        val px0 = event.getX(0)
        val py0 = event.getY(0)
        val px1 = event.getX(1)
        val py1 = event.getY(1)
        // For example, pointers at (100,200) and (300,200) give a vector of (200,0).
        val pvx = px1 - px0
        val pvy = py1 - py0
        prevFingerDiffX = pvx
        prevFingerDiffY = pvy

        // Current
        val cx0 = curr.getX(0)
        val cy0 = curr.getY(0)
        val cx1 = curr.getX(1)
        val cy1 = curr.getY(1)
        val cvx = cx1 - cx0
        val cvy = cy1 - cy0
        currFingerDiffX = cvx
        currFingerDiffY = cvy
    }

    protected fun isEdgeTouch(event: MotionEvent): Boolean {
        val displayMetrics = mContext.resources.displayMetrics

        val screen_width = displayMetrics.widthPixels
        val screen_height = displayMetrics.heightPixels

        // Recomputed on every call from the display metrics. A pointer counts as inside only
        // within [edgeSlop, width − edgeSlop] on x and [edgeSlop, height − edgeSlop] on y.
        maxX = screen_width - edgeSlop
        maxY = screen_height - edgeSlop

        // rawX and rawY give pointer 0 directly. Pointer 1 is mapped to screen coordinates by
        // getPointerX and getPointerY.
        val rawX0 = event.rawX
        val rawY0 = event.rawY
        val rawX1 = getPointerX(event, 1)
        val rawY1 = getPointerY(event, 1)

        val ignoreTouchPoint0 = rawX0 < edgeSlop || rawY0 < edgeSlop || rawX0 > maxX || rawY0 > maxY
        val ignoreTouchPoint1 = rawX1 < edgeSlop || rawY1 < edgeSlop || rawX1 > maxX || rawY1 > maxY

        // If either pointer is in the edge band, the whole gesture counts as an edge touch.
        return ignoreTouchPoint1 || ignoreTouchPoint0
    }

    companion object {

        fun getPointerX(event: MotionEvent, index: Int): Float {
            // Applies pointer 0's view-to-screen offset to the requested pointer. For example,
            // rawX 150 and x 50 give an offset of 100, so a pointer at x 80 maps to 180. A missing
            // pointer returns 0, which falls inside the edge band whenever edgeSlop is positive.
            val offset = event.rawX - event.x
            return if (index < event.pointerCount) {
                event.getX(index) + offset
            } else {
                0.0f
            }
        }

        fun getPointerY(event: MotionEvent, index: Int): Float {
            val offset = event.rawY - event.y
            return if (index < event.pointerCount) {
                event.getY(index) + offset
            } else {
                0.0f
            }
        }
    }
}
