package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

/**
 * The progress of a status check: Failure keeps the last stored record and the server's code.
 */
sealed class SubscriptionStatus {
    object Initial : SubscriptionStatus()
    object Loading : SubscriptionStatus()
    data class Success(val data: SubscriptionData) : SubscriptionStatus()
    /**
     * data may be null when no record is stored. errorCode is nullable like
     * StatusResponse.Failure's, which Error leaves null.
     */
    data class Failure(val data: SubscriptionData?, val errorCode: Int?) : SubscriptionStatus()
}
