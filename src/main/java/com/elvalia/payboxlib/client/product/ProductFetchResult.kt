package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.BillingResult

/**
 * The store's answer to a product query: the products it listed, or the billing result that kept it from listing.
 */
sealed class ProductFetchResult {
    data class Success(val billingResult: BillingResult, val products: List<Product>) : ProductFetchResult()
    /**
     * billingResult is nullable for failures that got no billing answer.
     */
    data class Failure(val billingResult: BillingResult?, val error: Throwable) : ProductFetchResult()
}
