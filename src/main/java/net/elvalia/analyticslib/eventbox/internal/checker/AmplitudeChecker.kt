package net.elvalia.analyticslib.eventbox.internal.checker

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.logger.Logger

/**
 * Amplitude's acceptance check: an event whose name or property keys use the reserved '$' prefix
 * is rejected and logged.
 */
internal class AmplitudeChecker(private val logger: Logger) {

    /**
     * Names and property keys starting with '$' are Amplitude's own; an event using one is not reported.
     */
    suspend fun canReport(event: Event): Boolean {
        // A single reserved key rejects the whole event.
        val hasReservedPrefix = event.eventName.startsWith("$") || event.eventData.keys.any { it.startsWith("$") }
        if (hasReservedPrefix) {
            logger.error { "Amplitude Acceptance Policy Error! [Check you event attributes doesn't start with reserved prefix.] " }
        }
        return !hasReservedPrefix
    }
}
