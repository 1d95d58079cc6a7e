package com.elvalia.billinglib.datasource.purchased.inapps.local

/**
 * An in-app product the user owns, as stored on the device.
 */
data class InAppPurchasedItem(
    val productId: String,
    val purchaseToken: String,
    val isAcknowledged: Boolean
)
