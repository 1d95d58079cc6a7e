/*
 * Turns one suspending health-check call into a HealthCheckResult: Success for a successful
 * response, Failure with the status code and message otherwise, and Error for any exception the
 * call throws.
 */
package com.elvalia.payboxlib.healthcheck.datasource

import healthcheck.HealthCheckApi

class HealthCheckRemoteDataSource(private val healthCheckApi: HealthCheckApi) {
    suspend fun healthCheck(): HealthCheckResult {
        return try {
            val response = healthCheckApi.checkHealth()
            if (response.isSuccessful) {
                HealthCheckResult.Success
            } else {
                HealthCheckResult.Failure(
                    response.code(),
                    IllegalStateException(response.message() ?: "Empty error message.")
                )
            }
        } catch (exception: Exception) {
            HealthCheckResult.Error(throwable = exception)
        }
    }
}
