package com.elvalia.payboxlib.api.inapp.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the repository's verification flow for [request] inside a coroutine scope.
 */
internal class InAppProductRepositoryVerifyClosure2(
    private val repository: InAppProductRepository,
    private val request: InAppProductVerifyRequest,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used; the call runs in the invoking coroutine, so cancelling that coroutine
     * cancels it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.verifyInternally(request = request)
    }
}
