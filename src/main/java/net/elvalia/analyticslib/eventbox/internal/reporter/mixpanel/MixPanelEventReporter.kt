/*
 * Reports an event to Mixpanel once its availability policy approves it. An event with an empty
 * name is logged as an error and then tracked under the name "unknown" rather than dropped.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.mixpanel

import android.util.Log
import org.json.JSONObject
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.reporter.ReporterAvailability
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.tools.Tools

internal class MixPanelEventReporter(
    private val toolsInstanceProvider: Tools,
    private val acceptancePolicy: ReporterAvailability
) : EventReporter {

    override suspend fun report(event: Event) {

        //is request acceptable?
        if (!acceptancePolicy.canReport(event)) {
            // Rejected events are dropped without any log.
            return
        }

        //user didn't send a proper name? let's use a backup name.
        if (event.eventName.isEmpty()) {
            Log.e(MixPanelEventReporter::class.java.name, "Event name is not set! Set your event name. Request: $event")
        }

        //report
        val finalEventName = if (event.eventName.isEmpty()) "unknown" else event.eventName
        // For example, an event with an empty name and data {"a":1} is tracked as "unknown" with
        // {"a":1} as its properties.
        toolsInstanceProvider.mixPanelInstanceProvider
            .mixpanel
            .track(finalEventName, JSONObject(event.eventData))
    }
}
