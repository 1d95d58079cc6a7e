/*
 * Holds Mixpanel's reserved keys and prefixes and a 200-character limit, with a single-value check
 * and an any-of-list check for each rule.
 */
package net.elvalia.analyticslib.eventbox.internal.checker

/**
 * Mixpanel naming rules that MixPanelChecker applies to event names and property keys and values.
 */
internal object MixPanelRules {

    /**
     * A value of 200 characters passes; one of 201 is too long.
     */
    private const val MAX_LENGTH = 200

    private val reservedPrefixes = listOf("$", "mp_")

    private val reservedKeys = setOf("distinct_id", "token", "time", "length", "campaign_id")

    fun isReservedKey(key: String): Boolean = key in reservedKeys

    fun containsReservedKey(keys: List<String>): Boolean = keys.any { isReservedKey(it) }

    /**
     * For example, "$city" and "mp_lib" are reserved, but "mpx" is not, because the prefix needs
     * the underscore.
     */
    fun hasReservedPrefix(key: String): Boolean = reservedPrefixes.any { key.startsWith(it) }

    fun containsReservedPrefix(keys: List<String>): Boolean = keys.any { hasReservedPrefix(it) }

    fun isTooLong(value: String): Boolean = value.length > MAX_LENGTH

    fun containsTooLong(values: List<String>): Boolean = values.any { isTooLong(it) }
}
