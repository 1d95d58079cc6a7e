/*
 * Base for touch gesture detectors. onTouchEvent sends each event's masked action to onStartEvent
 * until a subclass sets inProgress, then to onInProgressEvent. Subclasses keep copies of the
 * previous and current events made with MotionEvent.obtain, and reset recycles both copies and
 * clears the progress flag.
 */
package gesture2

import android.content.Context
import android.view.MotionEvent

abstract class BaseGestureDetector(protected val mContext: Context) {

    protected var prevEvent: MotionEvent? = null
    protected var currEvent: MotionEvent? = null
    protected var currPressure = 0f
    protected var prevPressure = 0f

    var timeDelta: Long = 0

    var inProgress = false
        protected set

    /**
     * Send a new Motion event to the Gesture Detector.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_MASK strips the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match for any finger.
        val actionCode = event.action and MotionEvent.ACTION_MASK
        if (!inProgress) {
            onStartEvent(actionCode, event)
        } else {
            onInProgressEvent(actionCode, event)
        }
        // Every event is reported as consumed.
        return true
    }

    protected abstract fun onStartEvent(actionCode: Int, event: MotionEvent)

    protected abstract fun onInProgressEvent(actionCode: Int, event: MotionEvent)

    protected open fun reset() {
        prevEvent?.recycle()
        prevEvent = null
        currEvent?.recycle()
        currEvent = null
        inProgress = false
    }

    /**
     * prevEvent must already be set. Otherwise the non-null assertion below throws
     * NullPointerException. timeDelta is the gap in milliseconds between the two event times.
     */
    protected open fun updateStateByEvent(curr: MotionEvent) {
        val prev = prevEvent

        currEvent?.recycle()
        currEvent = MotionEvent.obtain(curr)

        timeDelta = curr.eventTime - prev!!.eventTime
        currPressure = curr.getPressure(curr.actionIndex)
        prevPressure = prev.getPressure(prev.actionIndex)
    }

    companion object {

        /**
         * Subclasses compare the ratio of current to previous pressure against this value.
         */
        private const val THRESHOLD = 0.67f

        val threshold: Float
            get() = THRESHOLD
    }

}
