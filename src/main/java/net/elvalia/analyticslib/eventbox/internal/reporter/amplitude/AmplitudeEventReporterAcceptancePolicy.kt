/*
 * Decides whether the Amplitude reporter may handle an event by running three gates in order and
 * stopping at the first that fails: the Amplitude checker, every readiness check, then every event
 * filter. It returns true only when all of them pass; empty condition lists add no restriction.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventFilter
import net.elvalia.analyticslib.eventbox.ReadinessChecker
import net.elvalia.analyticslib.eventbox.internal.reporter.ReporterAvailability
import net.elvalia.analyticslib.eventbox.internal.checker.AmplitudeChecker

internal class AmplitudeEventReporterAcceptancePolicy(
    private val amplitudeChecker: AmplitudeChecker,
    private val setupConditions: List<ReadinessChecker>,
    private val eventConditions: List<EventFilter>
) : ReporterAvailability {
    override suspend fun canReport(event: Event): Boolean {
        if (amplitudeChecker.canReport(event = event).not()) {
            return false
        }

        // Readiness is checked before the event filters, so no filter is consulted while any setup
        // condition is still unready.
        setupConditions.forEach {
            if (it.isReady().not()) {
                return false
            }
        }

        eventConditions.forEach {
            if (it.shouldHandle(event).not()) {
                return false
            }
        }

        return true
    }
}
