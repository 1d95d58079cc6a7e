/*
 * Chooses which gesture detectors handle touches, depending on whether the overlay or the
 * background layer is active. The view is the listener for both handlers, so every recognized
 * gesture is reported back to it through either its overlay or its background callbacks.
 */
package app.drip.gesture

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import com.elvalia.imagedriplib.DripOverlayView
import com.elvalia.imagedriplib.DripSegmentationType
import rotation.RotationDetector

class DripGestureRouter(view: DripOverlayView) {

    /**
     * One handler per supported type is built once at construction, so each lookup returns the
     * same detectors and their gesture state carries across events.
     */
    private val handlers = hashMapOf(
        DripSegmentationType.DRIP_OVERLAY to OverlayGestureHandler(view.context, view),
        DripSegmentationType.DRIP_BACKGROUND to BackgroundGestureHandler(view.context, view)
    )

    /**
     * A type with no entry in the map throws instead of returning null.
     */
    fun getRotateDetector(segmentationType: DripSegmentationType): RotationDetector = handlers[segmentationType]?.getRotateDetector()
            ?: throw IllegalStateException("segmentation type is not supported")

    fun getScaleDetector(segmentationType: DripSegmentationType): ScaleGestureDetector = handlers[segmentationType]?.getScaleDetector()
            ?: throw IllegalStateException("segmentation type is not supported")

    fun getGestureDetector(segmentationType: DripSegmentationType): GestureDetector = handlers[segmentationType]?.getGestureDetector()
            ?: throw IllegalStateException("segmentation type is not supported")
}
