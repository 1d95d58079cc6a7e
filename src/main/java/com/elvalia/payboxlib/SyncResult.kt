package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.controller.sync.SyncFailReason

/**
 * The end of a sync: the subscription and in-app records it left, or why it failed.
 */
sealed class SyncResult {
    /**
     * Both records are present even on success; each may be in its own not-verified state.
     */
    data class Success(val subscriptionData: SubscriptionData, val inAppProductData: InAppProductData) : SyncResult()
    /**
     * The reason says which step failed, and the error says why.
     */
    data class Failure(val error: Throwable, val reason: SyncFailReason) : SyncResult()
}
