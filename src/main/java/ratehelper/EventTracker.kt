package ratehelper

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Sends the rate dialog's events by name.
 */
object EventTracker {
    fun trackEvent(eventName: String) {
        // Every event goes out with its name only, no parameters.
        EventBox.sendEventRequest(Event.EventBuilder(eventName).build())
    }
}
