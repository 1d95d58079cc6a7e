package net.elvalia.analyticslib.eventbox.internal.tools.mixpanel

import net.elvalia.analyticslib.eventbox.EventCondition2

internal class MixPanelToolAcceptancePolicy(private val conditions: List<EventCondition2>) {

    /**
     * All conditions must pass; stops at the first failure, and an empty list accepts.
     */
    suspend fun accept(): Boolean {
        for (condition in conditions) {
            if (!condition.accept()) {
                return false
            }
        }
        return true
    }
}
