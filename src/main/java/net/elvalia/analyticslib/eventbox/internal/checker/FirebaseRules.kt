/*
 * Holds Firebase Analytics limits as private constants and sets, with one check per rule for a
 * single key and one for a list. Each list form is true when any element breaks the rule, except
 * areValidKeyNames, which is true only when every key matches.
 */
package net.elvalia.analyticslib.eventbox.internal.checker

/**
 * Firebase Analytics naming rules that FirebaseChecker applies to event names and param keys and values.
 */
internal object FirebaseRules {

    /**
     * At most 25 params per event; a list of 26 makes hasTooManyParams true.
     */
    private const val MAX_PARAM_COUNT = 25
    /**
     * A value of 100 characters passes; one of 101 fails.
     */
    private const val MAX_PARAM_VALUE_LENGTH = 100

    private val reservedPrefixes = listOf("firebase_", "google_", "ga_")

    /**
     * A key is reserved only when it equals one of these exactly, case included.
     */
    private val reservedKeys = setOf(
        "ad_activeview", "ad_click", "ad_exposure", "ad_impression", "ad_query", "ad_reward", "adunit_exposure",
        "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
        "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
        "app_update", "app_upgrade", "dynamic_link_app_open", "dynamic_link_app_update", "dynamic_link_first_open",
        "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground",
        "notification_open", "notification_receive", "os_update", "session_start", "session_start_with_rollout",
        "user_engagement"
    )

    /** Starts with a lowercase letter, then letters, digits or '_', 3 to 40 characters in all. */
    private val keyNamePattern = Regex("^[a-z][a-zA-Z0-9_]{2,39}$")

    fun isReservedKey(key: String): Boolean = key in reservedKeys

    fun containsReservedKey(keys: List<String>): Boolean = keys.any { isReservedKey(it) }

    fun hasReservedPrefix(key: String): Boolean = reservedPrefixes.any { key.startsWith(it) }

    fun containsReservedPrefix(keys: List<String>): Boolean = keys.any { hasReservedPrefix(it) }

    /**
     * For example, "add_item" matches, but "ab" (too short), "1abc" (digit start) and "Add"
     * (uppercase start) do not.
     */
    fun isValidKeyName(key: String): Boolean = keyNamePattern.matches(key)

    fun areValidKeyNames(keys: List<String>): Boolean = keys.all { isValidKeyName(it) }

    /**
     * Counts the pairs as given, so a repeated key counts twice.
     */
    fun hasTooManyParams(params: List<Pair<String, Any>>): Boolean = params.size > MAX_PARAM_COUNT

    fun containsTooLongValue(values: List<String>): Boolean = values.any { it.length > MAX_PARAM_VALUE_LENGTH }
}
