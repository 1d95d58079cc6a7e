package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

/**
 * Why a sync failed: the store could not list purchases, the verification server refused, or the local records
 * disagreed.
 */
enum class SyncFailReason {
    BILLING_CLIENT_ERROR,
    BACKEND_SERVICE_ERROR,
    ILLEGAL_STATE_ERROR
}

/**
 * Failure holds the error and which side failed, so callers can tell a store error from a server
 * refusal.
 */
sealed class SubscriptionSyncResult {
    data class Success(val data: SubscriptionData) : SubscriptionSyncResult()
    data class Failure(val error: Throwable, val reason: SyncFailReason) : SubscriptionSyncResult()
}

/**
 * Same shape as SubscriptionSyncResult, for one-time products.
 */
sealed class InAppProductSyncResult {
    data class Success(val data: InAppProductData) : InAppProductSyncResult()
    data class Failure(val error: Throwable, val reason: SyncFailReason) : InAppProductSyncResult()
}
