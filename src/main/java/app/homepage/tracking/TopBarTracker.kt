/*
 * Sends analytics events for top-bar clicks. A badge click sends a bare event, and both icon
 * clicks attach the icon's deeplink unparsed under the key "deeplink".
 */
package app.homepage.tracking

import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarState.TopBarBadge
import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarState.TopBarIcon
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

internal object TopBarTracker {

    fun trackBadgeClick(badge: TopBarBadge) {
        val event = Event.EventBuilder("hpt_topbar_badge_clicked")
        EventBox.sendEventRequest(event.build())
    }

    fun trackIconClick(icon: TopBarIcon) {
        val event = Event.EventBuilder("hpt_topbar_icon_clicked")
            .addDataItem("deeplink" to icon.deeplink)
        EventBox.sendEventRequest(event.build())
    }

    /**
     * Sends the same payload as trackIconClick; only the event name tells secondary icons apart.
     */
    fun trackSecondaryIconClick(icon: TopBarIcon) {
        val event = Event.EventBuilder("hpt_topbar_secondary_icon_clicked")
            .addDataItem("deeplink" to icon.deeplink)
        EventBox.sendEventRequest(event.build())
    }
}
