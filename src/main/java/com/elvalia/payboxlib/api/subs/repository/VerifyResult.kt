package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

/**
 * The progress of a purchase's verification: Failure keeps the not-verified record and the server's code.
 */
sealed class VerifyResult {
    object Initial : VerifyResult()
    object Loading : VerifyResult()
    data class Success(val data: SubscriptionData) : VerifyResult()
    /**
     * Unlike SubscriptionStatus.Failure, data is never null here: a failed verify still has its
     * not-verified record.
     */
    data class Failure(val data: SubscriptionData, val statusCode: Int?) : VerifyResult()
}
