/*
 * Decides whether a push token should be sent. Sending needs the config enabled, a non-empty
 * token, and at least one trigger: the configured interval has passed since the last send, or the
 * token or user ID differs from the last one stored. Each stored value is read as the first
 * emission of a PushTokenPreferences flow.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import kotlinx.coroutines.flow.first

internal class PushTokenFireStoreSenderAcceptancePolicy(
    private val pushTokenPreferences: PushTokenPreferences,
    private val pushTokenConfig: PushTokenConfig
) {

    suspend fun accept(userId: String, pushToken: String) =
        if (!pushTokenConfig.isEnabled()) {
            false
        } else if (isExceedInterval() || isPushTokenStale(pushToken) || isUserIDStale(userId)) {
            isNonEmpty(pushToken)
        } else {
            false
        }

    private fun getInterval() =
        pushTokenConfig.getIntervalMillis()

    /**
     * The comparison is strict, so an elapsed time exactly equal to the interval does not count as
     * exceeded.
     */
    private suspend fun isExceedInterval() =
        pushTokenPreferences.getLatestTimeSent().first().let { sendTimeStart ->
            (System.currentTimeMillis() - sendTimeStart) > getInterval()
        }

    private suspend fun isPushTokenStale(pushToken: String) =
        pushToken != pushTokenPreferences.getLatestTokenSent().first()

    private fun isNonEmpty(pushToken: String) =
        pushToken.isNotEmpty()

    private suspend fun isUserIDStale(userId: String) =
        userId != pushTokenPreferences.getLatestUserIDSent().first()
}
