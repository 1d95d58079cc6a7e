/*
 * Maps each verify result to a sync result by measuring the time since the start, posting a log
 * event to the controller, sending the matching analytics event and then emitting Success or
 * Failure downstream.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.inapp.repository.VerifyResult
import logging.LogEvent
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

internal class SendVerifyRequestFlowCollector(
  private val collector: FlowCollector<InAppProductSyncResult>,
  private val startTime: Long,
  private val controller: InAppProductSyncController
) : FlowCollector<VerifyResult> {
  override suspend fun emit(value: VerifyResult) {
    // Truncates to whole seconds, so 2,999 ms gives 2 and 3,000 ms gives 3.
    val elapsedTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime).toInt()
    when (value) {
      is VerifyResult.Success -> {
        controller.postEvent(LogEvent.Message("In App Product: Sync success."))
        InAppProductSyncControllerAnalytics.sendVerifySuccessEvent(elapsedTime = elapsedTime)
        // Analytics is awaited first, so downstream sees the result only after the event call
        // returns.
        collector.emit(InAppProductSyncResult.Success(value.data))
      }
      is VerifyResult.Error -> {
        controller.postEvent(LogEvent.Error("In App Product: Sync failed.", value.exception))
        InAppProductSyncControllerAnalytics.sendVerifyFailedEvent(elapsedTime = elapsedTime)
        // Every error maps to BACKEND_SERVICE_ERROR, whatever the exception.
        collector.emit(InAppProductSyncResult.Failure(value.exception, SyncFailReason.BACKEND_SERVICE_ERROR))
      }
      // Any other result is skipped and nothing is emitted.
      else -> Unit
    }
  }
}
