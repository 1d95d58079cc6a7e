/*
 * Failure state update that clears both subscriptions and records a connection error, leaving the
 * selected id and loading flag as they were.
 */
package com.elvalia.billinguilib.fragment.purchase

internal object PurchaseProductViewModelUpdateViewModelStateWithSubscriptionsClosure :
    (PurchaseProductViewModelState) -> PurchaseProductViewModelState {

    override fun invoke(state: PurchaseProductViewModelState): PurchaseProductViewModelState {
        return state.copy(
            subscriptionOne = null,
            subscriptionTwo = null,
            error = PurchaseProductViewModelState.FetchingSubscriptionsError.CONNECTION_ERROR
        )
    }
}
