/*
 * Builds a flow of sync results that does no work until it is collected; each collect pipes the
 * VerifyResult source through SendVerifyRequestMapNotNull1Collector.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.api.subs.repository.VerifyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionSyncControllerSendVerifyRequestInlinedMapNotNullClosure(
    private val source: Flow<VerifyResult>,
    private val startTimeMillis: Long,
    private val controller: SubscriptionSyncController
) : Flow<SubscriptionSyncResult> {

    override suspend fun collect(collector: FlowCollector<SubscriptionSyncResult>) {
        // A fresh collector is built per collection, but startTimeMillis is fixed at construction,
        // so collecting again later reports time from the original start.
        source.collect(SendVerifyRequestMapNotNull1Collector(collector, startTimeMillis, controller))
    }
}
