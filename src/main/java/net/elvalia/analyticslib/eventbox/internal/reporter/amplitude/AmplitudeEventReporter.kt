/*
 * Tracks an accepted event in Amplitude through the tools provider, and returns early when the
 * acceptance policy rejects it. An empty event name is logged as an error and replaced by
 * "unknown", so the event is still tracked instead of being dropped.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import android.util.Log
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.ReporterAvailability
import net.elvalia.analyticslib.eventbox.internal.tools.Tools

internal class AmplitudeEventReporter(
    private val toolsInstanceProvider: Tools,
    private val acceptancePolicy: ReporterAvailability
) : EventReporter {
    override suspend fun report(event: Event) {
        // The policy runs first, so a rejected event is neither logged nor tracked.
        if (acceptancePolicy.canReport(event).not()) {
            return
        }

        if (event.eventName.isEmpty()) {
            Log.e(
                AmplitudeReporterName.className,
                "Event name is not set! Set your event name. Request: $event"
            )
        }

        val eventName = if (event.eventName.isEmpty()) {
            "unknown"
        } else {
            event.eventName
        }

        // provide() is called again for each tracked event, and the event data is passed through
        // unchanged.
        toolsInstanceProvider.amplitudeProvider.provide().track(
            eventName,
            event.eventData
        )
    }
}
