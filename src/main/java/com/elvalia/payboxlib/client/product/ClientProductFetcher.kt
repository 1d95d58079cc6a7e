package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.BillingClient
import logging.LogEvent
import logging.LoggingCallback

internal class ClientProductFetcher(
    private val clientProductOldApiFetcher: ClientProductOldApiFetcher,
    private val clientProductNewApiFetcher: ClientProductNewApiFetcher,
    private val billingClient: BillingClient,
    private val loggingCallback: LoggingCallback
) {

    suspend fun getProducts(
        productItems: List<ProductItem>
    ): ProductFetchResult {

        // For an empty list this logs an empty id string and still queries the client.
        log(
            loggingEvent = LogEvent.Message(
                message = "Product list is fetching : ${productItems.joinToString { it.productId }}"
            )
        )

        val isFeatureSupported = billingClient.isFeatureSupported(
            BillingClient.FeatureType.PRODUCT_DETAILS
        )
        val isReady = billingClient.isReady
        log(
            loggingEvent = LogEvent.Message(
                message = "isFeatureSupported: $isFeatureSupported , isReady: $isReady"
            )
        )

        // Only FEATURE_NOT_SUPPORTED routes to the old API; any other code, including errors, goes
        // on to the new API.
        if (isFeatureSupported.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            log(
                loggingEvent = LogEvent.Message(
                    message = "New billing is not supported. Old methods will be called."
                )
            )
            return clientProductOldApiFetcher.fetchProducts(productItems)
        }

        // If the new API answers with an empty list and an OK response, the same list is fetched again by the old API.

        val newApiFetchResult = clientProductNewApiFetcher.fetchProducts(productItems)

        // An empty Success with OK triggers a second fetch through the old API, whose result is
        // returned instead. Otherwise the new API result is returned.
        return if (newApiFetchResult is ProductFetchResult.Success && newApiFetchResult.billingResult
                .responseCode == BillingClient.BillingResponseCode.OK && newApiFetchResult.products.isEmpty()
        ) {
            log(
                loggingEvent = LogEvent.Message(
                    message = "New API return empty product list with OK response. Trying old API instead."
                )
            )
            clientProductOldApiFetcher.fetchProducts(productItems)
        } else {
            newApiFetchResult
        }
    }

    private fun log(loggingEvent: LogEvent) {
        loggingCallback.log(loggingEvent)
    }
}
