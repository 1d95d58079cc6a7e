/*
 * Logs subscription-sync verification outcomes to EventBox, tagging each event with the current
 * user id, the elapsed seconds and a fixed sync type.
 */
package com.elvalia.payboxlib.controller.sync

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

internal object SubscriptionSyncControllerAnalytics {

    suspend fun sendVerifyFailedEvent(elapsedTimeInSec: Int) {

        // first() suspends until the user id flow emits, which holds up the caller's result, and
        // it throws if the flow completes without a value.
        val store = EventBox.userIdFlow().first()

        EventBox.logEvent(
            "purchaseVerifyFailed",
            "user_id" to store,
            "elapsed_time" to elapsedTimeInSec,
            "type" to "subscription_sync"
        )
    }

    suspend fun sendVerifySuccessEvent(elapsedTimeInSec: Int) {

        val store = EventBox.userIdFlow().first()

        EventBox.logEvent(
            "purchaseVerifySuccess",
            "user_id" to store,
            "elapsed_time" to elapsedTimeInSec,
            "type" to "subscription_sync"
        )
    }

}
