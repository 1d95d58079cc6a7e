/*
 * Sends the home page template's analytics through EventBox. Every tap is sent as hpt_item_clicked
 * and differs only in hpt_category_type and its extra data, while the screen and permission events
 * have their own names. The carousel and feature trackers send the deeplink's last path segment
 * and also merge its query parameters in as separate data items; the floating action sends the
 * segment alone. Each call builds and sends at once, with no batching.
 */
package tracking

import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import com.elvalia.homepagelib.template.internal.ui.floatingaction.FloatingActionState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import deeplink.DeeplinkParser
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

/** Carousel taps: "hpt_item_clicked" with category "carousel" and the item's view key. */
internal object CarouselTracker {
    /**
     * A null viewKey goes out as an empty value rather than being left out, so carousel events
     * always carry hpt_view_key.
     */
    fun trackItemClick(item: CarouselState.CarouselItem, viewKey: String?) {
        val event = Event.EventBuilder("hpt_item_clicked")
            .addDataItem("hpt_category_type" to "carousel")
            .addDataItem("hpt_view_key" to viewKey.orEmpty())
            .addDataItem("hpt_deeplink" to DeeplinkParser.parseLastPathSegment(item.deeplink))
            .addDataItems(DeeplinkParser.parseQueryParams(item.deeplink))
        EventBox.sendEventRequest(event.build())
    }
}

/** Feature taps: "hpt_item_clicked" with category "features". */
object FeatureTracker {
    /**
     * Same shape as the carousel event but without hpt_view_key.
     */
    fun trackItemClick(item: FeatureState) {
        val event = Event.EventBuilder("hpt_item_clicked")
            .addDataItem("hpt_category_type" to "features")
            .addDataItem("hpt_deeplink" to DeeplinkParser.parseLastPathSegment(item.deeplink))
            .addDataItems(DeeplinkParser.parseQueryParams(item.deeplink))
        EventBox.sendEventRequest(event.build())
    }
}

/** Floating action taps. */
object FloatingActionTracker {
    /**
     * Only the path segment is sent; the deeplink's query parameters are not added here.
     */
    fun trackClick(state: FloatingActionState) {
        val event = Event.EventBuilder("hpt_item_clicked")
            .addDataItem("hpt_category_type" to "floating_action")
            .addDataItem("hpt_deeplink" to DeeplinkParser.parseLastPathSegment(state.deeplink))
        EventBox.sendEventRequest(event.build())
    }
}

/** Gallery strip taps: a recent photo, the native gallery entry, the permission button. */
object GalleryTracker {
    fun trackMediaItemClick() = send("media")

    fun trackNativeItemClick() = send("native_gallery")

    /**
     * The flag only picks the type: true reports permission_settings, false reports
     * permission_request.
     */
    fun trackPermissionClick(enable: Boolean) = send(if (enable) "permission_settings" else "permission_request")

    /**
     * Shared by the three gallery taps; the category is fixed to gallery, and only
     * hpt_gallery_type varies.
     */
    private fun send(type: String) {
        val event = Event.EventBuilder("hpt_item_clicked")
            .addDataItem("hpt_category_type" to "gallery")
            .addDataItem("hpt_gallery_type" to type)
        EventBox.sendEventRequest(event.build())
    }
}

/** The template page's screen event and the storage permission answer. */
object PermissionTracker {
    /**
     * Sent with no data items.
     */
    fun trackScreenShown() {
        EventBox.sendEventRequest(Event.EventBuilder("hpt_screen_shown").build())
    }

    /**
     * The state goes out as its toString text, so renaming state values changes the reported
     * string; granted is sent as true or false text.
     */
    fun trackPermissionResult(state: StoragePermissionState, granted: Boolean) {
        val event = Event.EventBuilder("hpt_permission_result")
            .addDataItem("hpt_permission_state" to state.toString())
            .addDataItem("hpt_permission_granted" to granted.toString())
        EventBox.sendEventRequest(event.build())
    }
}
