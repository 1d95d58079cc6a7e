/*
 * Reports the outcome of an in-app sync verification to EventBox, tagging each event with the user
 * id, the caller's elapsed time and the type in_app_sync.
 */
package com.elvalia.payboxlib.controller.sync

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

internal object InAppProductSyncControllerAnalytics {

  suspend fun sendVerifySuccessEvent(elapsedTime: Int) {
    // Suspends until the user id flow emits, then uses only that first value.
    val userId = EventBox.userIdFlow().first()
    EventBox.logEvent("purchaseVerifySuccess",
        "user_id" to userId,
        "elapsed_time" to elapsedTime,
        "type" to "in_app_sync")
  }

  suspend fun sendVerifyFailedEvent(elapsedTime: Int) {
    val userId = EventBox.userIdFlow().first()
    EventBox.logEvent("purchaseVerifyFailed",
        "user_id" to userId,
        "elapsed_time" to elapsedTime,
        "type" to "in_app_sync")
  }
}
