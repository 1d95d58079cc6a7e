package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import net.elvalia.analyticslib.eventbox.ReadinessChecker

/**
 * The Amplitude tool decides which action is allowed to execute with this policy.
 *
 * It manages the requirements from the outside.
 *
 * @property conditions The required conditions, which is checked if satisfied.
 *
 * */
class AmplitudeToolAcceptancePolicy(private val conditions: List<ReadinessChecker>) {

    /**
     * It checks all conditions if ready or not. Returns true if all conditions are ready. False otherwise.
     *
     * @return If action is acceptable or not.
     *
     * */
    suspend fun accept(): Boolean {

        // Conditions are checked one at a time in list order. The first one that is not ready
        // returns false, so the later conditions are never asked.
        conditions.forEach { condition ->

            if (condition.isReady().not()) {
                return false
            }
        }

        // With an empty condition list this returns true, so actions are always accepted.
        return true
    }
}
