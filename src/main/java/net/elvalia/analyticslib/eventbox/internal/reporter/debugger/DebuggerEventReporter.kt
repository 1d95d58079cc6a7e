/*
 * Writes each accepted event to the logger as a three-line text message holding the event name,
 * the event data and the current user properties. report first asks the acceptance policy and
 * returns quietly on refusal. It then reads one value from the user property flow and builds the
 * message in the lambda passed to logger.info.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.debugger

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.ReporterAvailability
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyData

internal class DebuggerEventReporter(
    private val acceptancePolicy: ReporterAvailability,
    private val userDataSource: UserDataSource,
    private val logger: Logger,
) : EventReporter {

    override suspend fun report(event: Event) {
        if (!acceptancePolicy.canReport(event)) return

        // first suspends until the flow emits once, and throws NoSuchElementException if the flow
        // completes without emitting.
        val userProperties = userDataSource.getUserProperties().first()
        logger.info {
            formatMessage(
                userProperties = userProperties,
                eventRequest = event
            )
        }
    }

    private fun formatMessage(
        userProperties: UserPropertyData,
        eventRequest: net.elvalia.analyticslib.eventbox.Event,
    ): String {
        val eventName = "Event Name: ${eventRequest.eventName}"
        val eventData = "Event Properties: ${eventRequest.eventData}"
        val userData = "User Properties: ${userProperties.properties}"

        // Example: an event named click gives a first line of Event Name: click.
        return "$eventName\n$eventData\n$userData"
    }
}
