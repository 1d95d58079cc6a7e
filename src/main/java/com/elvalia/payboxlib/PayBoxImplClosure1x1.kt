/*
 * Suspend callback for subscription updates: stores whether the subscription is valid as the
 * premium flag, then hands it to the pending-purchase store.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import premium.PremiumPreferences

internal class PayBoxImplClosure1x1(private val impl: PayBoxImpl) : suspend (SubscriptionData) -> Unit {

    override suspend fun invoke(subs: SubscriptionData) {
        PremiumPreferences.setPremiumUser(impl.context, subs.isValid)
        impl.pendingPurchaseStore.updateSubscription(subs)
    }
}
