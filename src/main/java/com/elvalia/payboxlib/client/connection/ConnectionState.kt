package com.elvalia.payboxlib.client.connection

/**
 * The billing client's connection. Error and ServiceUnavailable are the disconnected states; a disconnection may be
 * retried when retries ran out (the connector then reconnects from scratch) or the service was unavailable.
 */
sealed class ConnectionState {
    object Idle : ConnectionState()
    object Connected : ConnectionState()
    data class Retrying(val retryCount: Int) : ConnectionState()

    /**
     * Sealed so that a when over the states can treat Error and ServiceUnavailable together
     * through shouldRetry.
     */
    sealed class Disconnected : ConnectionState() {
        abstract fun shouldRetry(): Boolean
    }

    data class Error(val errorCode: Int, val isRetryLimitReached: Boolean) : Disconnected() {
        override fun shouldRetry() = isRetryLimitReached
    }

    /**
     * Always worth another try, whatever the retry count.
     */
    data class ServiceUnavailable(val errorCode: Int) : Disconnected() {
        override fun shouldRetry() = true
    }
}
