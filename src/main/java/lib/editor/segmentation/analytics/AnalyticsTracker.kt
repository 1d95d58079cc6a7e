/*
 * Turns the segmentation screen's choices into analytics events. Each method builds one named
 * event from string data items and hands it to EventBox at once; nothing is kept between calls.
 */
package lib.editor.segmentation.analytics

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * The segmentation screen's events (tab, spiral and background picks, the edit when saved), sent
 * through the app's EventBox.
 */
object AnalyticsTracker {

    fun logTabSelected(tab: String) {
        EventBox.sendEventRequest(Event.EventBuilder("segmentation_tab_selected").addDataItem("tab" to tab).build())
    }

    fun logShapeSelected(shapeId: String) {
        EventBox.sendEventRequest(Event.EventBuilder("segmentation_shape_selected").addDataItem("shape_id" to shapeId).build())
    }

    fun logBackgroundSelected(backgroundId: String) {
        EventBox.sendEventRequest(Event.EventBuilder("segmentation_background_selected").addDataItem("background_id" to backgroundId).build())
    }

    /**
     * Numeric fields go out as their toString text, so a spiralSaturation of 0.5f arrives as
     * "0.5". The shape_id and background_id keys reuse the names of the single-pick events above,
     * here filled from shapeOrder and selectedBackgroundState.
     */
    fun logSave(segmentationLog: SegmentationLog) {
        EventBox.sendEventRequest(
            Event.EventBuilder("segmentation_saved")
                .addDataItem("shape_id" to segmentationLog.shapeOrder)
                .addDataItem("background_id" to segmentationLog.selectedBackgroundState)
                .addDataItem("motion_density" to segmentationLog.motionDensity.toString())
                .addDataItem("motion_alpha" to segmentationLog.motionAlpha.toString())
                .addDataItem("blur_level" to segmentationLog.blurLevel.toString())
                .addDataItem("spiral_saturation" to segmentationLog.spiralSaturation.toString())
                .addDataItem("background_saturation" to segmentationLog.backgroundSaturation.toString())
                .build()
        )
    }
}
