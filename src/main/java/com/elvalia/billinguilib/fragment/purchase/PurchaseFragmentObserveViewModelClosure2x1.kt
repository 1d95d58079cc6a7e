/*
 * Suspend block that collects subscriptionStateFlow with collectLatest and passes each state to
 * SubscriptionStateCollector, cancelling any unfinished earlier handling.
 */
package com.elvalia.billinguilib.fragment.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PurchaseFragmentObserveViewModelClosure2x1(private val fragment: PurchaseFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.subscriptionStateFlow.collectLatest(SubscriptionStateCollector(fragment))
    }
}
