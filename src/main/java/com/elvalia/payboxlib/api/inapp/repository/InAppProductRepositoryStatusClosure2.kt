package com.elvalia.payboxlib.api.inapp.repository

import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductStatusRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the repository's status flow for [request] inside a coroutine scope.
 */
internal class InAppProductRepositoryStatusClosure2(
    private val repository: InAppProductRepository,
    private val request: InAppProductStatusRequest,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used; the call runs in the invoking coroutine, so cancelling that coroutine
     * cancels it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.statusInternally(request = request)
    }
}
