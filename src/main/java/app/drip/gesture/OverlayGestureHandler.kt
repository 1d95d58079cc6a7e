/*
 * Turns raw touches into overlay pan, scale and rotate callbacks on an OverlayGestureListener. The
 * scroll, scale and rotation listener objects each forward to the one listener passed in and
 * consume the event. The detectors are only exposed through the getters. The caller must route
 * MotionEvents to them for anything to happen.
 */
package app.drip.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import rotation.RotationDetector

class OverlayGestureHandler(context: Context, private val listener: OverlayGestureListener) : GestureHandler {

    interface OverlayGestureListener {
        fun onOverlayPan(distanceX: Float, distanceY: Float)
        fun onOverlayScale(detector: ScaleGestureDetector)
        fun onOverlayRotate(angle: Float)
    }

    private val scrollListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // A true result here lets a caller that relays it to the touch system keep getting the
        // rest of the gesture, without which no scroll follows.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // distanceX and distanceY are the step since the last scroll callback, not the total from
        // e1 to e2.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            listener.onOverlayPan(distanceX, distanceY)
            return true
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onOverlayScale(detector)
            return true
        }
    }

    private val rotateListener = object : RotationDetector.OnRotationListener() {
        override fun onRotation(detector: RotationDetector): Boolean {
            // The sign is flipped, so a delta of 5 from the detector reaches the listener as -5.
            listener.onOverlayRotate(-detector.rotationDelta())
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
