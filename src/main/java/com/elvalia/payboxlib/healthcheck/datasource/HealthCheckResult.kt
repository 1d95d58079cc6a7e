package com.elvalia.payboxlib.healthcheck.datasource

/**
 * One health-check call's result: success, a non-2xx answer, or an error with no answer.
 */
sealed class HealthCheckResult {
    object Success : HealthCheckResult()
    /**
     * Failure always has a code, while Error's code defaults to null.
     */
    class Failure(val code: Int, val throwable: Throwable) : HealthCheckResult()
    class Error(val code: Int? = null, val throwable: Throwable) : HealthCheckResult()
}
