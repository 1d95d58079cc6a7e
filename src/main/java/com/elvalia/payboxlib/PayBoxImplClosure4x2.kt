/*
 * Suspend block that asks the billing client to fetch the configured product queries, and skips
 * the call entirely when that list is null or empty.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.client.BillingClientController
import kotlinx.coroutines.CoroutineScope

internal class PayBoxImplClosure4x2(private val impl: PayBoxImpl) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val queries = impl.productQueries
        if (!queries.isNullOrEmpty()) {
            val controller: BillingClientController = impl.billingClient
            controller.getProducts(queries)
        }
    }
}
