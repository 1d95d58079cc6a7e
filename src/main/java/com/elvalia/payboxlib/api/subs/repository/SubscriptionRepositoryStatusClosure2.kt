package com.elvalia.payboxlib.api.subs.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Gets subscription status using SubscriptionParams.
 * @param request A SubscriptionParams object containing any needed params.
 */
internal class SubscriptionRepositoryStatusClosure2(
    private val repository: SubscriptionRepository,
    private val request: SubscriptionParams
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never used; the status call runs in whatever scope invokes this
     * closure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.statusInternally(request)
    }
}
