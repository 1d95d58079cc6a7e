package com.elvalia.billinglib.datasource.purchased.subscriptions.local

/**
 * A subscription the user holds, as stored on the device.
 */
data class SubscriptionPurchasedItem(
    val productId: String,
    val purchaseToken: String,
    val purchaseTime: Long,
    val isAcknowledged: Boolean
)
