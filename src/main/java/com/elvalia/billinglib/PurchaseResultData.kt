package com.elvalia.billinglib

/**
 * The end of one purchase flow: its result and the product it was for.
 */
data class PurchaseResultData(
    val purchaseResult: PurchaseResult,
    val productId: String?
)
