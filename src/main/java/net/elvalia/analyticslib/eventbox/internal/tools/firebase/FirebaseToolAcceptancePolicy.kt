/*
 * Accepts only when every readiness checker is ready; checking stops at the first false, and an
 * empty list accepts.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import net.elvalia.analyticslib.eventbox.ReadinessChecker

internal class FirebaseToolAcceptancePolicy(
    private val conditions: List<ReadinessChecker>
) {
    suspend fun accept(): Boolean {
        return conditions.all { it.isReady() }
    }
}
