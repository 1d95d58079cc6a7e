/*
 * Runs a remote health check at construction and on demand, publishing each outcome as a
 * HealthCheckState. Every run is a job on the given scope. A failure or error schedules another
 * run after a squared-seconds delay, for up to seven retries. A collector started in init forwards
 * each Error state to the optional listener as a HealthCheckServerException.
 */
package com.elvalia.payboxlib.healthcheck

import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckRemoteDataSource
import com.elvalia.payboxlib.healthcheck.datasource.HealthCheckResult
import listener.ErrorListener
import network.HttpClientBuilder
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HealthCheckController(
    private val healthCheckRemoteDataSource: HealthCheckRemoteDataSource,
    private val coroutineScope: CoroutineScope,
    private val listener: ErrorListener?
) {

    /**
     * Starts as Loading, so a healthCheck() call made before the first result arrives is skipped.
     */
    private val state = MutableStateFlow<HealthCheckState>(HealthCheckState.Loading)

    private var healthCheckJob: Job? = null
    /**
     * Counts failed runs since the last success or manual check; a count of 3 gives a retryDelay
     * of 9000 ms.
     */
    private var retryCount: Int = 0

    // Backoff of retryCount squared seconds.
    private val retryDelay
        get() = TimeUnit.SECONDS.toMillis(retryCount.toDouble().pow(2).toLong())

    init {
        coroutineScope.launch { healthCheckInternally() }
        coroutineScope.launch {
            state.collect {
                if (it is HealthCheckState.Error) {
                    listener?.onError(HealthCheckServerException("${it.code ?: -1} : ${it.message}"))
                }
            }
        }
    }

    companion object {
        fun create(scope: CoroutineScope, listener: ErrorListener?): HealthCheckController {
            val remoteDataSource = HealthCheckRemoteDataSource(
                HttpClientBuilder().build()
            )
            return HealthCheckController(
                healthCheckRemoteDataSource = remoteDataSource,
                coroutineScope = scope,
                listener = listener
            )
        }
    }

    suspend fun healthCheck() {
        // Only a settled Failure or Error state lets a manual check through; running, retrying or
        // healthy states return at once.
        if (shouldSkipHealthCheck()) return
        retryCount = 0
        healthCheckInternally()
    }

    private suspend fun healthCheckInternally() {
        // Waits for any run still in progress to stop, so only one job writes the state at a time.
        healthCheckJob?.cancelAndJoin()
        healthCheckJob = coroutineScope.launch {
            state.value = HealthCheckState.Loading
            when (val res = healthCheckRemoteDataSource.healthCheck()) {
                is HealthCheckResult.Failure -> {
                    state.value = HealthCheckState.Failure
                    retryIfNeed()
                }
                is HealthCheckResult.Error -> {
                    state.value = HealthCheckState.Error(res.code, res.throwable.message ?: "")
                    retryIfNeed()
                }
                HealthCheckResult.Success -> {
                    state.value = HealthCheckState.Success
                    retryCount = 0
                }
            }
        }
    }

    private suspend fun retryIfNeed() {
        retryCount += 1
        // Failures 1 to 7 each retry after 1, 4, and up to 49 seconds; the eighth leaves the last
        // Failure or Error state in place.
        if (retryCount < 8) {
            state.value = HealthCheckState.Retrying
            delay(retryDelay)
            // Launched in a new coroutine because healthCheckInternally cancels and joins the
            // current job, which is the one running this code.
            coroutineScope.launch { healthCheckInternally() }
        }
    }

    private fun shouldSkipHealthCheck() = when (state.value) {
        HealthCheckState.Success -> true
        HealthCheckState.Loading -> true
        HealthCheckState.Retrying -> true
        else -> false
    }
}
