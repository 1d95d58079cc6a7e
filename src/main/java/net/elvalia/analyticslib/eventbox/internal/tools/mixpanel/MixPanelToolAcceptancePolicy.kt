/*
 * Accepts only when every readiness checker is ready, checking them in order and stopping at the
 * first failure; an empty list accepts.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.mixpanel

import net.elvalia.analyticslib.eventbox.ReadinessChecker

internal class MixPanelToolAcceptancePolicy(private val conditions: List<ReadinessChecker>) {

    suspend fun accept(): Boolean {
        for (condition in conditions) {
            if (!condition.isReady()) {
                return false
            }
        }
        return true
    }
}
