/*
 * Failure state update that also ends loading: isFetchingSubscriptions becomes false, both
 * subscriptions are cleared and a connection error is set.
 */
package com.elvalia.billinguilib.fragment.purchase

internal object PurchaseProductViewModelUpdateViewModelStateWithSubscriptionsClosure2 :
    (PurchaseProductViewModelState) -> PurchaseProductViewModelState {

    override fun invoke(state: PurchaseProductViewModelState): PurchaseProductViewModelState {
        // Only selectedSubscriptionId is carried over from the input state.
        return state.copy(
            isFetchingSubscriptions = false,
            subscriptionOne = null,
            subscriptionTwo = null,
            error = PurchaseProductViewModelState.FetchingSubscriptionsError.CONNECTION_ERROR
        )
    }
}
