package gesture2

import android.content.Context
import android.view.MotionEvent
import kotlin.math.atan2

class RotateGestureDetector(context: Context, private val mListener: RotateListener) : TwoFingerDetector(context) {

    var isIgnored = false
        private set

    /**
     * Degrees turned from the previous to the current finger vector; previous angle 90° and
     * current 45° give 45.
     */
    fun getRotation(): Float {
        return ((atan2(prevFingerDiffY.toDouble(), prevFingerDiffX.toDouble()) - atan2(currFingerDiffY.toDouble(), currFingerDiffX.toDouble())) * 180 / Math.PI).toFloat()
    }

    override fun onInProgressEvent(actionCode: Int, event: MotionEvent) {
        when (actionCode) {
            MotionEvent.ACTION_POINTER_UP -> {
                updateStateByEvent(event)

                // Ignored gestures never received onRotateBegin, so they get no onRotateEnd
                // either.
                if (!isIgnored) {
                    mListener.onRotateEnd(this)
                }
                reset()
            }

            MotionEvent.ACTION_CANCEL -> {
                if (!isIgnored) {
                    mListener.onRotateEnd(this)
                }
                reset()
            }

            MotionEvent.ACTION_MOVE -> {
                // Both pointers are still down on a move, so the vectors are refreshed before the
                // callback.
                updateStateByEvent(event)

                // Only accept the event if our relative pressure is within a certain limit.
                if (currPressure / prevPressure > threshold) {
                    val updatePrevious = mListener.onRotate(this)

                    // Replacing prevEvent makes the next rotation relative to this event instead
                    // of the gesture start.
                    if (updatePrevious) {
                        val prev = prevEvent
                        prev!!.recycle()
                        prevEvent = MotionEvent.obtain(event)
                    }
                }
            }
        }
    }

    override fun onStartEvent(actionCode: Int, event: MotionEvent) {
        when (actionCode) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // At least the second finger is on screen now
                reset() // Any previous gesture is no longer valid
                // Set before updateStateByEvent, which asserts prevEvent is non-null.
                prevEvent = MotionEvent.obtain(event)
                timeDelta = 0

                updateStateByEvent(event)

                // Starting at an edge defers the gesture until a later move leaves the edge zone.
                isIgnored = isEdgeTouch(event)

                if (!isIgnored) {
                    // The listener can refuse the gesture by returning false, keeping the detector
                    // idle.
                    inProgress = mListener.onRotateBegin(this)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isIgnored) {
                    // The edge check is repeated on each move so a gesture started at an edge can
                    // begin once fingers move inward.
                    val ignoreNewTouch = isEdgeTouch(event)
                    isIgnored = ignoreNewTouch

                    if (!ignoreNewTouch) {
                        inProgress = mListener.onRotateBegin(this)
                    }
                }
            }
        }
    }

    override fun reset() {
        super.reset()
        // Clears the edge flag so the next gesture is judged afresh.
        isIgnored = false
    }

    interface RotateListener {

        fun onRotateBegin(detector: RotateGestureDetector): Boolean

        /**
         * Return true if the current event should be reported as a future reference.
         */
        fun onRotate(detector: RotateGestureDetector): Boolean

        /**
         * You are guaranteed that this callback will be called at least once
         * after onRotateBegin(). If false is returned by [RotateListener.onRotateBegin],
         * this callback may not get called.
         */
        fun onRotateEnd(detector: RotateGestureDetector)

    }

    /**
     * Begin accepts every gesture and end does nothing; subclasses supply only onRotate.
     */
    abstract class SimpleRotateListener : RotateListener {

        override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
            return true
        }

        override fun onRotateEnd(detector: RotateGestureDetector) {
            // no-op
        }
    }
}
