/*
 * Sends an "hpt_item_clicked" event for a single-card click, with category "single_card", the
 * deeplink's last path segment and its query parameters as data items. It carries no type or media
 * state.
 */
package app.homepage.tracking

import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesState
import deeplink.DeeplinkParser
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

object SingleCardTracker {

    fun trackItemClick(item: SingleCardWithTransitiveImagesState) {
        val event = Event.EventBuilder("hpt_item_clicked")
            .addDataItem("hpt_category_type" to "single_card")
            .addDataItem("hpt_deeplink" to DeeplinkParser.parseLastPathSegment(item.deeplink))
            .addDataItems(DeeplinkParser.parseQueryParams(item.deeplink))
        EventBox.sendEventRequest(event.build())
    }
}
