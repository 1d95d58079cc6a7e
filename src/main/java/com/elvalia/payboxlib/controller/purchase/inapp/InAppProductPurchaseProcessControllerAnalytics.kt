/*
 * Logs in-app purchase verification outcomes to EventBox, tagging each event with the current user
 * id, the elapsed seconds passed in and the in_app_purchase type.
 */
package com.elvalia.payboxlib.controller.purchase.inapp

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

internal object InAppProductPurchaseProcessControllerAnalytics {

    suspend fun sendVerifyFailedEvent(elapsedTime: Int) {
        // Suspends until EventBox's user id flow emits, taking only its first value for each
        // event.
        EventBox.logEvent(
            "purchaseVerifyFailed",
            "user_id" to EventBox.userIdFlow().first(),
            "elapsed_time" to elapsedTime,
            "type" to "in_app_purchase"
        )
    }

    suspend fun sendVerifySuccessEvent(elapsedTime: Int) {
        EventBox.logEvent(
            "purchaseVerifySuccess",
            "user_id" to EventBox.userIdFlow().first(),
            "elapsed_time" to elapsedTime,
            "type" to "in_app_purchase"
        )
    }
}
