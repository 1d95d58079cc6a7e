/*
 * Runs a repeating connectivity probe on the given scope and publishes each result as a
 * NetworkConnectionState, which a collector started at construction logs. checkNetworkConnection
 * cancels any earlier probe loop before starting a new one, so calling it again restarts the loop
 * rather than adding a second. Each pass probes, sets the state, then waits ten minutes.
 */
package com.elvalia.payboxlib.utils.network

import java.util.concurrent.TimeUnit
import logging.LogEvent
import logging.LoggingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class NetworkConnectionCheckerController(
    private val scope: CoroutineScope,
    private val logger: LoggingCallback?,
    private val networkConnectionChecker: NetworkConnectionChecker
) {

    companion object Factory {
        fun create(
            scope: CoroutineScope,
            logger: LoggingCallback?
        ): NetworkConnectionCheckerController {
            val networkConnectionChecker = NetworkConnectionChecker()
            return NetworkConnectionCheckerController(scope, logger, networkConnectionChecker)
        }
    }

    private var job: Job? = null

    /**
     * Starts as Initial so the logger has a state to report before the first probe finishes.
     */
    private val connectionState = MutableStateFlow<NetworkConnectionState>(
        NetworkConnectionState.Initial()
    )

    init {
        scope.launch {
            connectionState.collectLatest { networkConnectionState: NetworkConnectionState ->
                logger?.log(LogEvent.Message("Network Connection state: ${networkConnectionState.description()}"))
            }
        }
    }

    suspend fun checkNetworkConnection() {
        // Waits until the old loop has finished cancelling before job is replaced.
        job?.cancelAndJoin()

        job = scope.launch {
            while (isActive) {
                if (networkConnectionChecker.hasInternetConnection()) {
                    connectionState.value = NetworkConnectionState.Connected()
                } else {
                    connectionState.value = NetworkConnectionState.Disconnected()
                }

                // The same ten-minute wait follows both outcomes; delay is a cancellation point,
                // so cancelAndJoin ends the loop here.
                delay(
                    timeMillis = TimeUnit.MINUTES.toMillis(
                        NETWORK_CHECK_DELAY_CONNECTED_MINUTES.toLong()
                    )
                )
            }
        }
    }
}
