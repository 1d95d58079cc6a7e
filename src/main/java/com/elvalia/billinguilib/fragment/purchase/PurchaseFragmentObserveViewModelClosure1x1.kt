/*
 * Suspend block that collects the view model's uiStateFlow with collectLatest, so a newer state
 * cancels a handler still processing the previous one.
 */
package com.elvalia.billinguilib.fragment.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PurchaseFragmentObserveViewModelClosure1x1(private val fragment: PurchaseFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiStateFlow.collectLatest(PurchaseFragmentObserveViewModelClosure1x1x1(fragment))
    }
}
