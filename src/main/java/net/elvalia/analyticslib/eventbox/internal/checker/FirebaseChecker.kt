/*
 * Checks an analytics event against FirebaseRules before it is accepted. validate runs five checks
 * over the event name, the parameter keys and the parameter values turned into strings. It passes
 * every flag to logValidation and returns true only when none of the checks failed. logValidation
 * gathers one message for each failed check and writes them all in a single error log entry.
 */
package net.elvalia.analyticslib.eventbox.internal.checker

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.internal.logger.Logger

internal class FirebaseChecker(private val logger: Logger) {

    suspend fun validate(event: Event): Boolean {

        val hasReservedKeys = FirebaseRules.isReservedKey(event.eventName) ||
                FirebaseRules.containsReservedKey(event.eventData.toList().map { it.first })
        val hasReservedPrefix = FirebaseRules.hasReservedPrefix(event.eventName) ||
                FirebaseRules.containsReservedPrefix(event.eventData.toList().map { it.first })
        val isKeyNameValid =
            FirebaseRules.isValidKeyName(event.eventName) && FirebaseRules.areValidKeyNames(event.eventData.toList().map { it.first })
        val hasTooManyProperties = FirebaseRules.hasTooManyParams(event.eventData.toList())
        // Values are turned into text with a string template, so a null value is checked as the
        // text "null".
        val hasLongParamValue = FirebaseRules.containsTooLongValue(event.eventData.toList().map { "${it.second}" })

        logValidation(hasReservedKeys, hasReservedPrefix, hasTooManyProperties, hasLongParamValue, isKeyNameValid)

        // Any single failing flag makes the result false. For example, a valid name with too many
        // params still returns false.
        return (hasReservedKeys || hasReservedPrefix || hasTooManyProperties ||
                hasLongParamValue || !isKeyNameValid)
            .not()
    }

    fun logValidation(hasReservedKeys: Boolean, hasReservedPrefix: Boolean, hasTooManyProperties: Boolean, hasLongParamValue: Boolean, isKeyNameValid: Boolean) {
        val reasons = mutableListOf<String>()
        if (hasReservedKeys) {
            reasons.add("Check you event attributes doesn't include reserved keys.")
        }
        if (hasReservedPrefix) {
            reasons.add("Check you event attributes doesn't start with reserved prefix.")
        }
        if (hasTooManyProperties) {
            reasons.add("Check you event property count. Max 25 property is allowed.")
        }
        if (hasLongParamValue) {
            reasons.add("Check you event param value. Param values can be up to 100 characters long.")
        }
        if (!isKeyNameValid) {
            reasons.add("Check you event key name. It should start with lowercase alphabetic, should contain only '_' as special char and should be between 3-40 character long.")
        }

        // Nothing is logged when every check passed.
        if (reasons.isNotEmpty()) {
            logger.error { "Firebase Acceptance Policy Error! $reasons " }
        }
    }
}
