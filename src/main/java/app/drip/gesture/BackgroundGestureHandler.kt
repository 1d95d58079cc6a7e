/*
 * Turns raw touches into background pan, scale and rotate callbacks on a
 * BackgroundGestureListener. Each of the three detectors wraps one private listener object that
 * forwards its event to that same listener and reports it as consumed. The class feeds no events
 * itself: the detectors fire only when the caller passes MotionEvents to the instances returned by
 * the getters.
 */
package app.drip.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import rotation.RotationDetector

class BackgroundGestureHandler(context: Context, private val listener: BackgroundGestureListener) : GestureHandler {

    interface BackgroundGestureListener {
        fun onBackgroundScale(detector: ScaleGestureDetector)
        fun onBackgroundPan(distanceX: Float, distanceY: Float)
        fun onBackgroundRotate(angle: Float)
    }

    private val scrollListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true marks the down event as handled, so a caller that returns this result
        // keeps receiving the later move events that produce scrolls.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // The distances are measured since the previous onScroll, as old position minus new, so
        // dragging right gives a negative distanceX.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            listener.onBackgroundPan(distanceX, distanceY)
            return true
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onBackgroundScale(detector)
            return true
        }
    }

    private val rotateListener = object : RotationDetector.OnRotationListener() {
        override fun onRotation(detector: RotationDetector): Boolean {
            // The reported rotation delta is negated, so the listener gets the opposite sign to
            // what RotationDetector computes.
            listener.onBackgroundRotate(-detector.rotationDelta())
            return true
        }
    }

    private val gestureDetector = GestureDetector(context, scrollListener)
    private val scaleDetector = ScaleGestureDetector(context, scaleListener)
    private val rotateDetector = RotationDetector(context, rotateListener)

    override fun getRotateDetector() = rotateDetector
    override fun getGestureDetector() = gestureDetector
    override fun getScaleDetector() = scaleDetector

}
