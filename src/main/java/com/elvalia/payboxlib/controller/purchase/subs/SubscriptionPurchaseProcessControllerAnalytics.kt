/*
 * Reports the result of verifying a subscription purchase to EventBox, tagging each event with the
 * current user id, the caller's elapsed time and the type subscription_purchase.
 */
package com.elvalia.payboxlib.controller.purchase.subs

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

object SubscriptionPurchaseProcessControllerAnalytics {
    /**
     * Suspends until userIdFlow emits, then uses only that first value as user_id.
     */
    suspend fun sendVerifyFailedEvent(elapsedTime: Int) {
        EventBox.logEvent(
            "purchaseVerifyFailed",
            "user_id" to EventBox.userIdFlow().first(),
            "elapsed_time" to elapsedTime,
            "type" to "subscription_purchase",
        )
    }

    /**
     * Sends the same fields as the failure event; only the event name differs.
     */
    suspend fun sendVerifySuccessEvent(elapsedTime: Int) {
        EventBox.logEvent(
            "purchaseVerifySuccess",
            "user_id" to EventBox.userIdFlow().first(),
            "elapsed_time" to elapsedTime,
            "type" to "subscription_purchase",
        )
    }
}
