/*
 * Lists products through the older SKU query: the requested items are grouped by kind, and the
 * code suspends on one query per group, in turn. Products from all groups gather in one list. The
 * first non-OK response ends the whole fetch as a Failure, and products already gathered are
 * dropped.
 */
package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogEvent
import logging.LoggingCallback

/**
 * Lists products through the billing client's older SKU-details query, one query per product kind; the products are
 * named to the purchase flow by id.
 */
internal class ClientProductOldApiFetcher(
    private val billingClient: BillingClient,
    private val loggingCallback: LoggingCallback
) {
    suspend fun fetchProducts(productItems: List<ProductItem>): ProductFetchResult {
        val products = ArrayList<Product>()
        var lastResult: com.android.billingclient.api.BillingResult? = null
        // groupBy keeps kinds in order of first appearance: for [sub A, inapp B, sub C], a
        // subscription query for A and C runs first, then an in-app query for B.
        for ((type, items) in productItems.groupBy { it.type }) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(items.map { it.productId })
                .setType(BillingProductTypeMapper.map(type))
                .build()
            val (billingResult, details) = suspendCancellableCoroutine { continuation ->
                billingClient.querySkuDetailsAsync(params) { result, list -> continuation.resume(result to list) }
            }
            lastResult = billingResult
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                loggingCallback.log(LogEvent.Message("Old API product fetch failed: ${billingResult.responseCode}"))
                return ProductFetchResult.Failure(billingResult, Throwable("Can not fetch products: ${billingResult.responseCode}"))
            }
            // A null details list counts as empty, and each product takes its group's kind and is
            // named by its sku.
            details.orEmpty().mapTo(products) { Product(it.sku, type, ProductSpec.ProductIdSpec(it.sku)) }
        }
        // With no items no query runs, so Success gets a made-up OK result with an empty message
        // and no products; otherwise it carries the last group's result.
        return ProductFetchResult.Success(
            lastResult ?: com.android.billingclient.api.BillingResult(BillingClient.BillingResponseCode.OK, ""),
            products
        )
    }
}
