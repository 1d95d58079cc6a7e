/*
 * Builds and sends an "hpt_item_clicked" analytics event for a click on a horizontal item. The
 * event carries the item type, the deeplink's last path segment, each deeplink query parameter as
 * its own data item, and text for the media and placeholder states.
 */
package app.homepage.tracking

import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem.AnimatedImage
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem.BeforeAfterImage
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem.StaticImage
import deeplink.DeeplinkParser
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

object HorizontalTracker {

    fun trackItemClick(item: HorizontalItem) {
        val event = Event.EventBuilder("hpt_item_clicked")
            .addDataItem("hpt_category_type" to "horizontal")
            .addDataItem("hpt_horizontals_type" to item.horizontalsTypeName())
            .addDataItem("hpt_deeplink" to DeeplinkParser.parseLastPathSegment(item.deeplink))
            .addDataItems(DeeplinkParser.parseQueryParams(item.deeplink))
            .addDataItem("hpt_media_state" to item.mediaStateText())
            .addDataItem("hpt_placeholder_state" to item.placeholderStateText())
        EventBox.sendEventRequest(event.build())
    }

    /**
     * Single-image items give one state name, while before/after items give the before and after
     * names joined by an underscore. There is no else branch, so adding an item subtype requires a
     * branch here.
     */
    private fun HorizontalItem.mediaStateText(): String {
        return when (this) {
            is StaticImage -> mediaState.mediaStateName()
            is AnimatedImage -> mediaState.mediaStateName()
            is BeforeAfterImage -> mediaStateBefore.mediaStateName() + "_" + mediaStateAfter.mediaStateName()
        }
    }

    /**
     * Every subtype reports its placeholderMediaState, so the value is always a single name.
     */
    private fun HorizontalItem.placeholderStateText(): String {
        return when (this) {
            is StaticImage -> placeholderMediaState.mediaStateName()
            is AnimatedImage -> placeholderMediaState.mediaStateName()
            is BeforeAfterImage -> placeholderMediaState.mediaStateName()
        }
    }
}
