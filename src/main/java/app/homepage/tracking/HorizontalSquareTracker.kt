/*
 * Sends one analytics event per click on a horizontal-square item. The event is tagged with the
 * item type, the deeplink's last path segment and query parameters, and text for the item's media
 * and placeholder states. Both state helpers switch on the three item subtypes.
 */
package app.homepage.tracking

import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem.AnimatedImage
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem.BeforeAfterImage
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem.StaticImage
import deeplink.DeeplinkParser
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

object HorizontalSquareTracker {

    fun trackItemClick(item: HorizontalSquareItem) {
        val event = Event.EventBuilder("hpt_item_clicked")
            .addDataItem("hpt_category_type" to "horizontal_square")
            .addDataItem("hpt_horizontal_square_type" to item.horizontalSquareTypeName())
            .addDataItem("hpt_deeplink" to DeeplinkParser.parseLastPathSegment(item.deeplink))
            .addDataItems(DeeplinkParser.parseQueryParams(item.deeplink))
            .addDataItem("hpt_media_state" to item.mediaStateText())
            .addDataItem("hpt_placeholder_state" to item.placeholderStateText())
        EventBox.sendEventRequest(event.build())
    }

    /**
     * Before/after images report both states as the before name, an underscore, then the after
     * name. The when has no else branch, so a new item subtype fails to compile until it gets a
     * branch here.
     */
    private fun HorizontalSquareItem.mediaStateText(): String {
        return when (this) {
            is StaticImage -> mediaState.mediaStateName()
            is AnimatedImage -> mediaState.mediaStateName()
            is BeforeAfterImage -> mediaStateBefore.mediaStateName() + "_" + mediaStateAfter.mediaStateName()
        }
    }

    private fun HorizontalSquareItem.placeholderStateText(): String {
        return when (this) {
            is StaticImage -> placeholderMediaState.mediaStateName()
            is AnimatedImage -> placeholderMediaState.mediaStateName()
            is BeforeAfterImage -> placeholderMediaState.mediaStateName()
        }
    }
}
