/*
 * Wraps one Play Billing client and the helpers built on it in suspend calls for connecting,
 * fetching products and purchases, and launching purchases. All collaborators are built in the
 * constructor around the same billingClient, so they share one connection. Purchase updates reach
 * clientPurchaseLauncher, which is registered as the client's listener. Each fetch or purchase
 * call first suspends in waitForConnection until the connector's state flow reports Connected. It
 * reconnects first when the current state is a retryable disconnection, and fails with a timeout
 * after 5 seconds.
 */
package com.elvalia.payboxlib.client

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.elvalia.payboxlib.client.analytics.BillingClientAnalytics
import com.elvalia.payboxlib.client.connection.ClientConnector
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.ClientProductFetcher
import com.elvalia.payboxlib.client.product.ClientProductNewApiFetcher
import com.elvalia.payboxlib.client.product.ClientProductOldApiFetcher
import com.elvalia.payboxlib.client.product.ProductFetchResult
import com.elvalia.payboxlib.client.product.ProductItem
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.fetcher.ClientPurchaseFetcher
import com.elvalia.payboxlib.client.purchase.fetcher.PurchaseFetchResult
import com.elvalia.payboxlib.client.purchase.launcher.ClientPurchaseLauncher
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseLauncher
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseRequest
import com.elvalia.payboxlib.client.purchase.replacement.SubscriptionReplacementDataProvider
import helper.ClientBillingHelper
import listener.ErrorListener
import logging.LoggingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class BillingClientController(
    appContext: Context,
    coroutineScope: CoroutineScope,
    errorListener: ErrorListener?,
    loggingCallback: LoggingCallback
) {

    /**
     * Declared before billingClient because property initializers run in declaration order and the
     * builder registers this launcher as its purchase listener.
     */
    val clientPurchaseLauncher: ClientPurchaseLauncher = ClientPurchaseLauncher(loggingCallback)

    private val billingClient: BillingClient = BillingClient.newBuilder(appContext)
        .setListener(clientPurchaseLauncher)
        .enablePendingPurchases()
        .build()

    /**
     * Owns the connection state flow that connectionState and waitForConnection read, and performs
     * the reconnects requested through reconnect.
     */
    private val clientConnector: ClientConnector = ClientConnector(
        billingClient,
        coroutineScope,
        errorListener,
        loggingCallback
    )

    private val clientProductOldApiFetcher = ClientProductOldApiFetcher(
        billingClient,
        loggingCallback
    )

    private val clientProductNewApiFetcher = ClientProductNewApiFetcher(
        billingClient,
        loggingCallback
    )

    /**
     * Receives both the old-API and new-API product fetchers together with the client itself.
     */
    private val clientProductFetcher: ClientProductFetcher = ClientProductFetcher(
        clientProductOldApiFetcher,
        clientProductNewApiFetcher,
        billingClient,
        loggingCallback
    )

    private val clientPurchaseFetcher: ClientPurchaseFetcher = ClientPurchaseFetcher(
        billingClient = billingClient
    )

    /**
     * Builds replacement data for purchase from existing purchases read through the same
     * clientPurchaseFetcher.
     */
    val subscriptionReplacementDataProvider  = SubscriptionReplacementDataProvider(
        clientPurchaseFetcher,
        loggingCallback,
    )

    private val clientBillingHelper: ClientBillingHelper = ClientBillingHelper(
        billingClient
    )

    fun connectionState(): Flow<ConnectionState> {
        return clientConnector.connectionState
    }

    suspend fun getProducts(products: List<ProductItem>): ProductFetchResult {
        waitForConnection()
        return clientProductFetcher.getProducts(
            products
        )
    }

    suspend fun purchase(
        activity: Activity,
        purchaseParams: PurchaseRequest
    ): PurchaseLauncher {
        waitForConnection()
        // Replacement data is resolved before launching so the launcher can use it for the flow
        // and the analytics event can describe the same replacement.
        val replacementData = subscriptionReplacementDataProvider.getReplacementData(purchaseRequest = purchaseParams)
        val purchaseLauncher = clientPurchaseLauncher.startPurchase(
            billingClient = billingClient,
            activity = activity,
            purchaseRequest = purchaseParams,
            fragmentReplaceData = replacementData
        )
        // Only a purchase that replaces an existing subscription sends the analytics event; a
        // plain purchase returns its launcher without one.
        if (replacementData.isReplace()){
            BillingClientAnalytics.sendReplacementEvent(
                replacementData,
                purchaseLauncher
            )
        }
        return purchaseLauncher
    }

    suspend fun purchases(productType: ProductType): PurchaseFetchResult {
        waitForConnection()
        return clientPurchaseFetcher.fetchPurchases(
            productType
        )
    }

    suspend fun reconnect() {
        clientConnector.reconnect()
    }

    /**
     * Waits up to 5 seconds for a connected state, reconnecting first if the
     * current state is a retryable disconnection.
     */
    private suspend fun waitForConnection() {
        // The state is sampled once, before the 5000 ms timeout starts, only to decide whether a
        // reconnect is needed.
        val firstState = clientConnector.connectionState.first()
        withTimeout(5000){
            if (firstState is ConnectionState.Disconnected && firstState.shouldRetry()){
                reconnect()
            }
            // Suspends until a Connected state is emitted; if none arrives within 5000 ms,
            // withTimeout throws TimeoutCancellationException out to the caller of getProducts,
            // purchase or purchases.
            connectionState().first { it is ConnectionState.Connected }
        }
    }
}
