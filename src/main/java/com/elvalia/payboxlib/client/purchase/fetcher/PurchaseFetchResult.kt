package com.elvalia.payboxlib.client.purchase.fetcher

import com.android.billingclient.api.Purchase

/**
 * The purchases the billing client reports, or why it could not.
 */
sealed class PurchaseFetchResult {
    data class Success(val purchases: List<Purchase>) : PurchaseFetchResult()
    /**
     * Carries only the throwable, with no billing response code.
     */
    data class Error(val error: Throwable) : PurchaseFetchResult()
}
