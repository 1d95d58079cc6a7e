// Plain stand-in for Google Play Billing's Kotlin extensions (billing-ktx, not served): the suspending purchase query.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { continuation ->
        queryPurchasesAsync(params) { billingResult, purchases -> continuation.resume(PurchasesResult(billingResult, purchases)) }
    }
