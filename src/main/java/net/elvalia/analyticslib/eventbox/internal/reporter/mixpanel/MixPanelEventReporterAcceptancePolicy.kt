/*
 * Decides whether an event may go to Mixpanel by running three checks that must all pass: the
 * Mixpanel checker, every readiness checker, then every event filter.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.mixpanel

import net.elvalia.analyticslib.eventbox.internal.checker.MixPanelChecker
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventFilter
import net.elvalia.analyticslib.eventbox.ReadinessChecker
import net.elvalia.analyticslib.eventbox.internal.reporter.ReporterAvailability

internal class MixPanelEventReporterAcceptancePolicy(
    private val mixPanelChecker: MixPanelChecker,
    private val setupConditions: List<ReadinessChecker>,
    private val eventConditions: List<EventFilter>
) : ReporterAvailability {

    /**
     * The checks run in order and stop at the first failure, so later conditions are not
     * evaluated. An empty setup or filter list passes, because all() on an empty list is true.
     */
    override suspend fun canReport(event: Event): Boolean {

        //service is not enabled.
        if (!mixPanelChecker.validate(event)) {
            return false
        }

        //can send
        if (!setupConditions.all { it.isReady() }) {
            return false
        }

        //can send
        if (!eventConditions.all { it.shouldHandle(event) }) {
            return false
        }

        return true
    }
}
