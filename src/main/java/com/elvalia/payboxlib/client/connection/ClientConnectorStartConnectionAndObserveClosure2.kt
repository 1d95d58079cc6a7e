package com.elvalia.payboxlib.client.connection

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.launch
import logging.LogEvent

/**
 * Observes the connection code and updates the connection state based on the connection result.
 *
 * Each code is handled in a new coroutine on the connector's scope. Any running retry job is
 * cancelled first.
 *
 * - `0`: Connected. The retry count is reset.
 * - `3`: Billing is unavailable on the device. The retry count is reset.
 * - `-1`: Disconnected. An error state with code `-100` is emitted and a new retry job is started.
 * - Any other value: Disconnected. An error state with that code is emitted and the connection is retried.
 */
internal class ClientConnectorStartConnectionAndObserveClosure2(
    private val clientConnector: ClientConnector
) : suspend (Int) -> Unit {

    override suspend fun invoke(connectionCode: Int) {
        with(clientConnector) {
            // Launching returns at once, so the caller is not held up by the emit on the flow;
            // codes arriving close together each get their own coroutine.
            coroutineScope.launch {
                when (connectionCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // Cancel any pending retry before publishing Connected, so an older retry
                        // cannot reconnect or emit over this state.
                        safeCancelRetryJob()

                        stateFlow.emit(
                            ConnectionState.Connected
                        )
                        // The reset happens only after the state is emitted, so collectors of
                        // Connected may still see the old count.
                        retryCount = 0

                        logEvent(
                            loggingEvent = LogEvent.Message(
                                message = "Billing client connected."
                            )
                        )
                    }

                    // Billing unavailable is treated as final: the retry is cancelled and none is
                    // started, so the state stays ServiceUnavailable until another code arrives.
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        safeCancelRetryJob()

                        stateFlow.emit(
                            ConnectionState.ServiceUnavailable(
                                errorCode = connectionCode
                            )
                        )
                        retryCount = 0

                        logEvent(
                            loggingEvent = LogEvent.Message(
                                message = "Billing client service unavailable: BILLING."
                            )
                        )
                    }

                    -1 -> {
                        safeCancelRetryJob()

                        // Code -1 is reported as -100 rather than as -1.
                        stateFlow.emit(
                            buildErrorState(
                                errorCode = -100
                            )
                        )
                        logEvent(
                            loggingEvent = LogEvent.Message(
                                message = "Billing client disconnected. -100"
                            )
                        )
                        // Keep the handle so the next code can cancel this retry through
                        // safeCancelRetryJob.
                        retryJob = coroutineScope.launch(
                            block = ClientConnectorStartConnectionAndObserveClosure2x1x1(clientConnector)
                        )
                    }

                    else -> {
                        safeCancelRetryJob()

                        stateFlow.emit(
                            buildErrorState(
                                errorCode = connectionCode
                            )
                        )
                        logEvent(
                            loggingEvent = LogEvent.Message(
                                message = "Billing client disconnected. $connectionCode"
                            )
                        )
                        // Each failing code replaces retryJob; the previous job was already
                        // cancelled above, so only one retry runs at a time.
                        retryJob = coroutineScope.launch {
                            retryConnection()
                        }
                    }
                }
            }
        }
    }
}
