/*
 * Logs a subscription replacement analytics event carrying the current user id and a result mapped
 * from the purchase launcher.
 */
package com.elvalia.payboxlib.client.analytics

import com.elvalia.payboxlib.client.purchase.launcher.PurchaseLauncher
import com.elvalia.payboxlib.client.purchase.replacement.SubscriptionReplacementData
import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventBox

object BillingClientAnalytics {
    suspend fun sendReplacementEvent(data: SubscriptionReplacementData, purchaseLauncher: PurchaseLauncher) {
        // first() suspends until the user id flow emits, so logging waits for an id; it throws if
        // the flow completes empty.
        EventBox.logEvent(
            "replace_subscription",
            "user_id" to EventBox.userIdFlow().first(),
            "result" to LauncherEventMapper.map(purchaseLauncher),
        )
    }
}
