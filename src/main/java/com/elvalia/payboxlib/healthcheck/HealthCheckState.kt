package com.elvalia.payboxlib.healthcheck

/**
 * The health check's state; Error carries the server's code (null when no answer came) and message.
 */
sealed class HealthCheckState {
    object Loading : HealthCheckState()
    object Retrying : HealthCheckState()
    object Success : HealthCheckState()
    object Failure : HealthCheckState()
    /**
     * Only Error carries data; the other states are singletons.
     */
    data class Error(val code: Int?, val message: String) : HealthCheckState()
}
