package com.elvalia.payboxlib.api.subs.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Verifies a purchase using PurchaseRequest.
 * @param request A PurchaseRequest object containing any needed params for verifying the purchase.
 */
internal class SubscriptionRepositoryVerifyClosure2(
    private val repository: SubscriptionRepository,
    private val request: PurchaseRequest
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never used; verification runs in whatever scope invokes this closure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.verifyInternally(request)
    }
}
