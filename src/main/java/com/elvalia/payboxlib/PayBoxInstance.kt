/*
 * Process-wide singleton facade over one PayBox: initialize builds the delegate from the given
 * options, and every other method forwards to it. Any method called before initialize falls back
 * to PayBoxErrors.throwNotInitialized, so initialize has to run first. isInitialized lets
 * observers wait until the delegate exists.
 */
package com.elvalia.payboxlib

import android.app.Activity
import android.content.Context
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.ProductFetchResult
import com.elvalia.payboxlib.client.product.ProductItem
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseRequest
import fallback.FallbackConfig
import listener.ErrorListener
import logging.LoggingCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object PayBoxInstance {

    /**
     * Null until initialize runs; no code here replaces it afterwards, so the first configuration
     * stays for the life of the process.
     */
    private var delegate: PayBox? = null

    /**
     * Becomes true only after the delegate is built and is never set back to false.
     */
    val isInitialized = MutableStateFlow(false)

    // ── Initialization ──

    fun initialize(
        context: Context,
        environment: PayBoxEnvironment? = null,
        fallbackConfig: FallbackConfig? = null,
        loggingCallback: LoggingCallback? = null,
        isDebug: Boolean = false,
        productQueries: List<ProductItem>? = null,
        defaultSyncType: SyncType = SyncType.SUBS,
        apiLogListener: ErrorListener? = null
    ) {
        // Only the first call builds the delegate; later calls return without doing anything,
        // whatever arguments they pass.
        if (delegate == null) {
            delegate = PayBox.Builder(context)
                .environment(environment)
                .fallbackConfig(fallbackConfig)
                .loggingCallback(loggingCallback)
                .isDebug(isDebug)
                .productQueries(productQueries)
                .defaultSyncType(defaultSyncType)
                .apiLogListener(apiLogListener)
                .build()
            // Set after the delegate assignment, so a collector that sees true can call the other
            // methods right away.
            isInitialized.value = true
        }
    }

    // ── Connection State ──

    fun observeConnectionState(): Flow<ConnectionState> {
        // Every method below follows this pattern: it calls the delegate, or takes the
        // not-initialized path when initialize has not run.
        return delegate?.observeConnectionState() ?: PayBoxErrors.throwNotInitialized()
    }

    // ── Subscriptions ──

    fun observeSubscriptions(): Flow<SubscriptionData> {
        return delegate?.observeSubscriptions() ?: PayBoxErrors.throwNotInitialized()
    }

    // ── Products ──

    suspend fun getProducts(productItems: List<ProductItem>): ProductFetchResult {
        return delegate?.getProducts(productItems) ?: PayBoxErrors.throwNotInitialized()
    }

    // ── Purchase ──

    suspend fun purchase(
        activity: Activity,
        launcher: PurchaseRequest
    ): PurchaseProcessResult {
        return delegate?.purchase(activity, launcher) ?: PayBoxErrors.throwNotInitialized()
    }

    // ── Sync & Reconnect ──

    suspend fun sync(syncType: SyncType): SyncResult {
        return delegate?.sync(syncType) ?: PayBoxErrors.throwNotInitialized()
    }

    suspend fun reconnect() {
        delegate?.reconnect() ?: PayBoxErrors.throwNotInitialized()
    }
}
