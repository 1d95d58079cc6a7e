/*
 * Decides whether Firebase may report an event by running three checks in order and stopping at
 * the first failure: the request checker, then every readiness checker, then every event filter.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

import net.elvalia.analyticslib.eventbox.internal.checker.FirebaseChecker
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventFilter
import net.elvalia.analyticslib.eventbox.ReadinessChecker
import net.elvalia.analyticslib.eventbox.internal.reporter.ReporterAvailability

internal class FirebaseEventReporterAcceptancePolicy(
    private val requestChecker: FirebaseChecker,
    private val setupConditions: List<ReadinessChecker>,
    private val eventConditions: List<EventFilter>
) : ReporterAvailability {

    override suspend fun canReport(event: Event): Boolean {
        if (!requestChecker.validate(event)) return false
        // Empty lists pass, because all returns true when there are no elements.
        if (!setupConditions.all { it.isReady() }) return false
        return eventConditions.all { it.shouldHandle(event) }
    }
}
