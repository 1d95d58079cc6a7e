/*
 * Success state update that installs the two given subscriptions, picks a default selection and
 * clears the error.
 */
package com.elvalia.billinguilib.fragment.purchase

import subscriptions.Subscription

internal class PurchaseProductViewModelUpdateViewModelStateWithSubscriptionsClosure3(
    private val subscriptionOne: Subscription?,
    private val subscriptionTwo: Subscription?
) :
    (PurchaseProductViewModelState) -> PurchaseProductViewModelState {

    override fun invoke(state: PurchaseProductViewModelState): PurchaseProductViewModelState {
        // Selects option one's sku, falls back to option two's if subscriptionOne or its skuDetail
        // is null, and uses null if neither has one; isFetchingSubscriptions is left unchanged.
        return state.copy(
            selectedSubscriptionId = (subscriptionOne?.skuDetail?.sku
                ?: subscriptionTwo?.skuDetail?.sku),
            subscriptionOne = subscriptionOne,
            subscriptionTwo = subscriptionTwo,
            error = PurchaseProductViewModelState.FetchingSubscriptionsError.NONE
        )
    }
}
