/*
 * Asks the billing client for the details of a batch of products in one query and turns the answer
 * into Products that carry those details. The callback query is suspended on until it answers. A
 * non-OK response is logged and returned as a Failure; otherwise every returned detail becomes a
 * Product.
 */
package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.LogEvent
import logging.LoggingCallback
import productdetails.ProductDetailsHelper

/**
 * Lists products through the billing client's product-details query; the products are named to the purchase flow
 * by their details.
 */
internal class ClientProductNewApiFetcher(
    private val billingClient: BillingClient,
    private val loggingCallback: LoggingCallback
) {
    suspend fun fetchProducts(productItems: List<ProductItem>): ProductFetchResult {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productItems.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.productId)
                    .setProductType(BillingProductTypeMapper.map(it.type))
                    .build()
            })
            .build()
        // The callback resumes the coroutine once, with the billing result and the details list
        // paired so they can be destructured.
        val (billingResult, details) = suspendCancellableCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(params) { result, list -> continuation.resume(result to list) }
        }
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            loggingCallback.log(LogEvent.Message("New API product fetch failed: ${billingResult.responseCode}"))
            return ProductFetchResult.Failure(billingResult, Throwable("Can not fetch products: ${billingResult.responseCode}"))
        }
        return ProductFetchResult.Success(
            billingResult,
            details.map {
                // The kind is read from the returned details, not from the requested item, and a
                // requested id the store does not return simply has no Product.
                Product(it.productId, ProductDetailsHelper.productType(it), ProductSpec.ProductDetailsSpec(it))
            }
        )
    }
}
