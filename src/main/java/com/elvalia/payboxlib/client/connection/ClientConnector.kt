package com.elvalia.payboxlib.client.connection

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import listener.ErrorListener
import logging.LogEvent
import logging.LoggingCallback
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Connects to the billing client and handles the connection state. Starts observing
 * connection. If the connection is lost and billing client can not connected,
 * it retries. If it fails the max retry count notifies [ErrorListener].
 * You can also use [connectionState] flow for state of connection.
 */
class ClientConnector(
    private val billingClient: BillingClient,
    internal val coroutineScope: CoroutineScope,
    internal val errorListener: ErrorListener?,
    private val loggingCallback: LoggingCallback
) {

    // Retrying positive  int value (number of existing retries) backs off exponentially (x^2)
    // Example:
    //   if retry in
    //   - 3rd time then waits 3^2 = 9 sec.
    //   - 4th time then waits 4^2 = 16 sec.
    internal var retryCount = 0
    internal val maxRetryCount = 5

    // Retry
    internal var retryJob: Job? = null

    /**
     * [Mutex] to handle reconnection
     * Acquire the lock while reconnecting
     */
    private val mutex = Mutex()

    internal val stateFlow  = MutableStateFlow<ConnectionState>(ConnectionState.Idle)

    /**
     * [StateFlow] for the current connection state
     */
    val connectionState: StateFlow<ConnectionState> = stateFlow

    /**
     * With maxRetryCount 5 the waits run 1, 4, 9 and 16 seconds; the fifth attempt hits the limit
     * before any delay.
     */
    private val retryDelayMillis: Long
        get() {
            // Retrying positive  int value (number of existing retries) backs off exponentially (x^2)
            // Example:
            //   if retry in
            //   - 3rd time then waits 3^2 = 9 sec.
            //   - 4th time then waits 4^2 = 16 sec.
            return TimeUnit.SECONDS.toMillis( retryCount.toDouble().pow(2).toLong())
        }


    init {
        coroutineScope.launch {
            startConnection()
        }
    }

    // region Connect

    /**
     * Starts the connection of the given billing client and emits the response codes
     * of the connection.
     */
    suspend fun connectionAsFlow(billingClient: BillingClient): Flow<Int> {
        return callbackFlow {
            val connectionStateListenerImpl = object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    val responseCode = result.responseCode

                    // trySend may fail once the flow is already closed; runCatching keeps the
                    // billing callback from throwing.
                    runCatching { trySend(responseCode) }

                    // Any non-OK setup result closes the flow after the code is emitted, so the
                    // collector sees the code before completion.
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        val error = CancellationException("onBillingSetupFinished failed with responseCode=$responseCode")
                        cancel(error)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // -1 is the code this class emits for a lost service connection, distinct from
                    // the billing response codes.
                    val responseCode = -1

                    runCatching { trySend(responseCode) }

                    val error = CancellationException("onBillingServiceDisconnected")
                    cancel(error)
                }
            }

            try {
                billingClient.startConnection(connectionStateListenerImpl)
            } catch (cause: IllegalStateException) {
                errorListener?.onError(cause)
                runCatching {
                    // Forcing the count to the limit means isRetryLimitReached and isReconnectable
                    // report true after a startConnection failure.
                    retryCount = maxRetryCount
                    // -101 marks an IllegalStateException thrown by startConnection.
                    trySend(-101)
                }

                val error = CancellationException(cause.message.toString())
                cancel(error)
            }

            // Keeps the flow open until one of the listener callbacks or the catch block cancels
            // it.
            awaitClose {
            }
        }
    }

    /**
     * Resets the retry count and starts observing the billing client connection.
     */
    internal suspend fun startConnection() {
        // An earlier retry job is stopped and joined before the count is reset, so it cannot raise
        // the count again.
        safeCancelRetryJob()

        retryCount = 0
        // Set before connecting; a collector changes the state once setup reports a result.
        stateFlow.value = ConnectionState.Idle

        startConnectionAndObserve()
    }

    /**
     * Retry to connect to [billingClient]. If the [retryCount] reaches [maxRetryCount] then
     * it does not retry to connect. [errorListener] is notified and [connectionState] is [ConnectionState.Error].
     */
    internal suspend fun retryConnection() {
        // Only one retry runs at a time, and none while already connected.
        if (stateFlow.value is  ConnectionState.Retrying || stateFlow.value is  ConnectionState.Connected) {
            return
        }

        logEvent(LogEvent.Message("Billing client retrying. Retry Count: $retryCount"))
        retryCount++
        stateFlow.value = ConnectionState.Retrying(retryCount)

        // The count is raised first, so the limit is hit on the maxRetryCount-th call, e.g. the
        // 5th.
        if (retryCount >= maxRetryCount) {
            // -99 marks running out of retries; the error state carries isRetryLimitReached as
            // true.
            stateFlow.value = buildErrorState(-99)

            val exception = ClientConnectionError("Billing client disconnected. -99")
            logEvent(LogEvent.Error(exception.message, exception))
            errorListener?.onError(exception)

            safeCancelRetryJob()
            return
        }

        // Waits on the already-raised count, so the first retry waits 1 second.
        delay(retryDelayMillis)

        // Each retry opens a fresh flow rather than reusing the closed one.
        startConnectionAndObserve()
    }

    internal suspend fun safeCancelRetryJob() {
        retryJob?.let {
            if (it.isActive) {
                it.cancelAndJoin()
            }
        }

        retryJob = null
    }

    internal suspend fun startConnectionAndObserve() {
        // collectLatest cancels the previous handler when a newer code arrives, so only the latest
        // result is acted on.
        connectionAsFlow(billingClient).collectLatest(ClientConnectorStartConnectionAndObserveClosure2(this))
    }

    internal fun buildErrorState(errorCode: Int): ConnectionState.Error {
        return ConnectionState.Error(errorCode, isRetryLimitReached())
    }

    // endregion

    // region Reconnect

    /**
     * Billing client is reconnectable when the connection state is [ConnectionState.Error]
     * and the [retryCount] has reached [maxRetryCount]
     */
    fun isReconnectable() = stateFlow.value is ConnectionState.Error && retryCount >= maxRetryCount

    /**
     * Checks whether the current [retryCount] is greater than or equal to [maxRetryCount]
     */
    fun isRetryLimitReached() = retryCount >= maxRetryCount

    /**
     * Checks whether the current connection state is [ConnectionState.ServiceUnavailable]
     */
    fun isServiceUnavailable() = connectionState.value is ConnectionState.ServiceUnavailable

    /**
     * Checks the current connection and if it is not able to process payments
     * then retries to connect.
     */
    suspend fun reconnect() {
        // The lock keeps concurrent callers from starting two connections at once.
        mutex.withLock {
            // If the billing client is already retrying to connect then do not try to reconnect
            if (connectionState.value is ConnectionState.Retrying) {
                return
            }

            // If the billing client is already in the connected state then do not try to reconnect
            if (connectionState.value is ConnectionState.Connected) {
                return
            }

            // Only reconnects after retries are exhausted or the service was reported unavailable;
            // other error states are left alone.
            if (isReconnectable() || isServiceUnavailable()) {
                startConnection()
            }
        }
    }

    // endregion

    // region Helpers

    internal fun logEvent(loggingEvent: LogEvent) {
        loggingCallback.log(loggingEvent)
    }

    // endregion
}
