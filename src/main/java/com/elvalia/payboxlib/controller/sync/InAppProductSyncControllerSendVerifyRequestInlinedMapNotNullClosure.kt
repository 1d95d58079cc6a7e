/*
 * Wraps a flow of verify results so that collecting it feeds each result through a
 * SendVerifyRequestFlowCollector, which turns it into a sync result for the downstream collector.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.inapp.repository.VerifyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InAppProductSyncControllerSendVerifyRequestInlinedMapNotNullClosure(
  private val upstream: Flow<VerifyResult>,
  private val startTime: Long,
  private val controller: InAppProductSyncController
) : Flow<InAppProductSyncResult> {
  override suspend fun collect(collector: FlowCollector<InAppProductSyncResult>) {
    // Each collect call builds its own collector, sharing the same start time and controller.
    upstream.collect(SendVerifyRequestFlowCollector(
        collector = collector,
        startTime = startTime,
        controller = controller
    ))
  }
}
