/*
 * Models a serializable stored subscription record as either NotVerified or Verified. isValid
 * judges each variant: a Verified record needs a positive mainStatusCode, and a NotVerified one
 * needs a non-empty invoiceToken.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

@Serializable
sealed class SubscriptionData {

    abstract val invoiceToken: String?
    abstract val productId: String?
    abstract val userId: String?

    val isValid: Boolean
        get() = when (this) {
            is Verified -> (mainStatusCode ?: 0f) > 0f
            is NotVerified -> !invoiceToken.isNullOrEmpty()
        }

    /**
     * Every field defaults to null, so the no-argument form that createEmpty returns has isValid
     * false.
     */
    @Serializable
    data class NotVerified(
        override val invoiceToken: String? = null,
        override val productId: String? = null,
        override val userId: String? = null,
        val orderId: String? = null,
        val purchaseTime: Long? = null
    ) : SubscriptionData()

    /**
     * isValid treats a null mainStatusCode as 0, so 1.0 gives true while null, 0.0 or -1.0 gives
     * false.
     */
    @Serializable
    data class Verified(
        override val invoiceToken: String? = null,
        override val productId: String? = null,
        override val userId: String? = null,
        val transactionId: String? = null,
        val mainStatusCode: Float? = null,
        val statusType: StatusType? = null,
        val subStatusType: SubStatusType? = null,
        val startDate: Long? = null,
        val endDate: Long? = null
    ) : SubscriptionData()

    companion object {
        fun createEmpty(): NotVerified = NotVerified()
    }
}
