package com.elvalia.payboxlib.client.connection

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that retries the billing client connection.
 */
internal class ClientConnectorStartConnectionAndObserveClosure2x1x1(
    private val clientConnector: ClientConnector
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs a single retry step; backoff and the limit check live in retryConnection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        clientConnector.retryConnection()
    }
}
