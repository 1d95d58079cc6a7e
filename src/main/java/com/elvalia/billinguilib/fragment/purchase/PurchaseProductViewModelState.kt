/*
 * Immutable snapshot of purchase-screen data; the defaults mean nothing is selected, nothing is
 * loading and no subscriptions are loaded.
 */
package com.elvalia.billinguilib.fragment.purchase

import subscriptions.Subscription

data class PurchaseProductViewModelState(
    val selectedSubscriptionId: String? = null,
    val isFetchingSubscriptions: Boolean = false,
    val subscriptionOne: Subscription? = null,
    val subscriptionTwo: Subscription? = null,
    val error: FetchingSubscriptionsError = FetchingSubscriptionsError.NONE
) {

    /**
     * NONE is the default, and the update that installs fetched subscriptions sets error back to
     * it.
     */
    enum class FetchingSubscriptionsError {
        NONE,
        CONNECTION_ERROR,
        BILLING_NOT_AVAILABLE
    }
}
