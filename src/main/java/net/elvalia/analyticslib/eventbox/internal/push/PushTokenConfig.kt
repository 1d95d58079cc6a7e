package net.elvalia.analyticslib.eventbox.internal.push

/**
 * Whether the push token is synced to Firestore at all, and after how long an unchanged token is sent again.
 */
class PushTokenConfig(
    private val enabled: Boolean,
    private val intervalMillis: Long
) {
    /**
     * Both values are fixed at construction, so switching syncing on or off needs a new config.
     */
    fun isEnabled(): Boolean = enabled

    fun getIntervalMillis(): Long = intervalMillis
}
