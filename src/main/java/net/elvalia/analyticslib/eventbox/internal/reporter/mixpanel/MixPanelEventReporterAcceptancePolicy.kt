package net.elvalia.analyticslib.eventbox.internal.reporter.mixpanel

import checker.MixPanelChecker
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventCondition
import net.elvalia.analyticslib.eventbox.SetupCondition
import net.elvalia.analyticslib.eventbox.internal.reporter.AcceptancePolicy

internal class MixPanelEventReporterAcceptancePolicy(
    private val mixPanelChecker: MixPanelChecker,
    private val setupConditions: List<SetupCondition>,
    private val eventConditions: List<EventCondition>
) : AcceptancePolicy {

    /**
     * Checks run in order and stop at the first failure: the service switch for this event, then
     * every setup condition, then every event condition.
     */
    override suspend fun accept(event: Event): Boolean {

        //service is not enabled.
        if (!mixPanelChecker.isEnabled(event)) {
            return false
        }

        //can send
        if (!setupConditions.all { it.isSatisfied() }) {
            return false
        }

        //can send
        if (!eventConditions.all { it.isSatisfied(event) }) {
            return false
        }

        return true
    }
}
