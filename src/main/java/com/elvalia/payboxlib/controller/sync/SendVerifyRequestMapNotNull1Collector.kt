/*
 * Turns each VerifyResult from an upstream flow into a SubscriptionSyncResult and passes it to the
 * downstream collector, with a log entry and an analytics event for each failure or success. The
 * elapsed time is measured from startTimeMillis each time a value arrives, so every result reports
 * the time since the same fixed start.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.subs.repository.VerifyResult
import logging.LogEvent
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

// Maps each verify result to a sync result; results of other kinds are dropped.
internal class SendVerifyRequestMapNotNull1Collector(
    private val downstream: FlowCollector<SubscriptionSyncResult>,
    private val startTimeMillis: Long,
    private val controller: SubscriptionSyncController
) : FlowCollector<VerifyResult> {

    override suspend fun emit(value: VerifyResult) {
        // Whole seconds are truncated toward zero, so an elapsed 2999 ms reports 2.
        val elapsedTimeInSec = TimeUnit.MILLISECONDS.toSeconds(
            System.currentTimeMillis() - startTimeMillis
        ).toInt()
        value.let {
            when (it) {
                is VerifyResult.Failure -> {
                    // Only the status code goes into the message, and every failure gets
                    // BACKEND_SERVICE_ERROR as its reason, whatever the code.
                    val error = Throwable("Subscription verification failed: ${it.statusCode}")
                    controller.log(LogEvent.Error("Sync Failed.", error))
                    // The analytics call suspends until a user id is available, so the result
                    // reaches downstream only after the event has been logged.
                    SubscriptionSyncControllerAnalytics.sendVerifyFailedEvent(elapsedTimeInSec)
                    SubscriptionSyncResult.Failure(
                        error,
                        SyncFailReason.BACKEND_SERVICE_ERROR
                    )
                }
                is VerifyResult.Success -> {
                    controller.log(LogEvent.Message("Sync Success."))
                    SubscriptionSyncControllerAnalytics.sendVerifySuccessEvent(elapsedTimeInSec)
                    SubscriptionSyncResult.Success(it.data)
                }
                else -> null
            }
        }?.let { downstream.emit(it) }
    }
}
