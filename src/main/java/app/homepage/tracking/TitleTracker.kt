/*
 * Sends a fixed "hpt_features_title_clicked" event with no data items when a title is clicked.
 */
package app.homepage.tracking

import com.elvalia.homepagelib.template.internal.ui.widgets.items.title.TitleState
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

object TitleTracker {

    fun trackTitleClick(title: TitleState) {
        val event = Event.EventBuilder("hpt_features_title_clicked")
        EventBox.sendEventRequest(event.build())
    }
}
