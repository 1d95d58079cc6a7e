/*
 * Sends events to Firebase Analytics. Each event is first mapped to a request, and the acceptance
 * policy then judges that mapped request rather than the original event. An accepted request is
 * passed to logEvent.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

import android.util.Log
import androidx.core.os.bundleOf
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.ReporterAvailability
import net.elvalia.analyticslib.eventbox.internal.tools.Tools

/**
 * An implementation of the [EventReporter], [FirebaseEventReporter] reports the [Event] to the Firebase.
 *
 * For every [Event], asks for the [acceptancePolicy], [firebaseEventRequestMapper] here and worked accordingly.
 */
internal class FirebaseEventReporter(
    private val toolsInstanceProvider: Tools,
    private val acceptancePolicy: ReporterAvailability,
    private val firebaseEventRequestMapper: FirebaseEventRequestMapper,
) : EventReporter {
    override suspend fun report(event: Event) {
        val request = firebaseEventRequestMapper.map(event = event)
        // The policy's checks and filters see the mapped name and data.
        if (!acceptancePolicy.canReport(request)) return

        // An empty name is still sent; it is only logged here as an error.
        if (request.eventName.isEmpty()) {
            Log.e(FirebaseReporterName.className, "Event name is not set! Set your event name. Request: $request")
        }

        // Example: an empty name is sent to Firebase as unknown.
        val eventName = if (request.eventName.isEmpty()) "unknown" else request.eventName
        toolsInstanceProvider.firebaseAnalytics.analytics.logEvent(
            eventName,
            bundleOf(*request.eventData.toList().toTypedArray())
        )
    }
}
