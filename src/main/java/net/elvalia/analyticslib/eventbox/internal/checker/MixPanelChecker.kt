/*
 * Checks an analytics event against MixPanelRules before it is accepted. validate tests the event
 * name and parameter keys for reserved names and prefixes. It also tests the name, the keys and
 * the values turned into strings for length. It logs any failures through logValidation and
 * returns true only when all three flags are clear.
 */
package net.elvalia.analyticslib.eventbox.internal.checker

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.logger.Logger

internal class MixPanelChecker(private val logger: Logger) {

    suspend fun validate(event: Event): Boolean {

        val hasReservedKeys = MixPanelRules.isReservedKey(event.eventName) ||
                MixPanelRules.containsReservedKey(event.eventData.toList().map { it.first })
        val hasReservedPrefix = MixPanelRules.hasReservedPrefix(event.eventName) ||
                MixPanelRules.containsReservedPrefix(event.eventData.toList().map { it.first })
        // One flag covers the name, the keys and the values, so the log message cannot say which
        // of them was too long.
        val hasLongKeyValue = MixPanelRules.isTooLong(event.eventName) ||
                MixPanelRules.containsTooLong(event.eventData.toList().map { it.first }) ||
                MixPanelRules.containsTooLong(event.eventData.toList().map { "${it.second}" })

        logValidation(hasReservedKeys, hasReservedPrefix, hasLongKeyValue)

        return (hasReservedKeys || hasReservedPrefix || hasLongKeyValue)
            .not()
    }

    fun logValidation(
        hasReservedKeys: Boolean,
        hasReservedPrefix: Boolean,
        hasLongKeyValue: Boolean,
    ) {
        val reasons = mutableListOf<String>()
        if (hasReservedKeys) {
            reasons.add("Check you event attributes doesn't include reserved keys.")
        }
        if (hasReservedPrefix) {
            reasons.add("Check you event attributes doesn't start with reserved prefix.")
        }
        if (hasLongKeyValue) {
            reasons.add("Check you event key/value length. Make sure key/values are max 200 character long.")
        }

        // All failed reasons go out in one error entry; nothing is logged when the event passes.
        if (reasons.isNotEmpty()) {
            logger.error { "Mixpanel Acceptance Policy Error! $reasons " }
        }
    }
}
