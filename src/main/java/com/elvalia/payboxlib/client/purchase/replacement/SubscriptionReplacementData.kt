/*
 * Describes whether a subscription purchase replaces an existing one: Replace carries the old
 * purchase token and the Play Billing replacement mode, while DoNotReplace records one of three
 * reasons for not replacing.
 */
package com.elvalia.payboxlib.client.purchase.replacement

import com.android.billingclient.api.BillingFlowParams

sealed class SubscriptionReplacementData {
    data class Replace(
        val oldToken: String,
        @BillingFlowParams.SubscriptionUpdateParams.ReplacementMode val replacementMode: Int,
    ) : SubscriptionReplacementData()

    data class DoNotReplace(
        val reason: Reason,
    ) : SubscriptionReplacementData() {
        enum class Reason {
            UNSUPPORTED_PURCHASE_TYPE,
            NO_SUBSCRIPTION_FOUND,
            BILLING_CLIENT_ERROR,
        }
    }

    fun isReplace(): Boolean {
        return this is Replace
    }
}
