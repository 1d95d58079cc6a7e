/*
 * Declares the billing facade the app calls. It covers syncing store purchases for a chosen
 * SyncType, purchasing from an Activity, looking up products, reconnecting, and Flows of
 * subscription records and connection state. Builder gathers the settings, and build() returns a
 * PayBoxImpl with the unset ones filled in: PRODUCTION environment, an empty product list, a new
 * FallbackConfig, SUBS sync and debug off. Builder keeps only the application context, not the
 * Context it was given.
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
import kotlinx.coroutines.flow.Flow
import listener.ErrorListener
import logging.LoggingCallback

/**
 * PayBox: the store's products and connection, purchases verified by the verification server, and the sync of the
 * purchases the store holds.
 */
interface PayBox {

    /**
     * Runs a sync of the given kind and returns either the resulting records or the failure with
     * its reason.
     */
    suspend fun sync(syncType: SyncType): SyncResult

    fun observeSubscriptions(): Flow<SubscriptionData>

    suspend fun purchase(activity: Activity, request: PurchaseRequest): PurchaseProcessResult

    suspend fun reconnect()

    fun observeConnectionState(): Flow<ConnectionState>

    suspend fun getProducts(query: List<ProductItem>): ProductFetchResult

    /**
     * Collects PayBox's settings; a setting left unset keeps its default.
     */
    class Builder(context: Context) {
        private val appContext = context.applicationContext
        private var environment: PayBoxEnvironment? = null
        private var fallbackConfig: FallbackConfig? = null
        private var loggingCallback: LoggingCallback? = null
        private var isDebug = false
        private var productQueries: List<ProductItem>? = null
        private var defaultSyncType = SyncType.SUBS
        private var apiLogListener: ErrorListener? = null

        fun environment(environment: PayBoxEnvironment?) = apply { this.environment = environment }
        fun fallbackConfig(fallbackConfig: FallbackConfig?) = apply { this.fallbackConfig = fallbackConfig }
        fun loggingCallback(loggingCallback: LoggingCallback?) = apply { this.loggingCallback = loggingCallback }
        fun isDebug(isDebug: Boolean) = apply { this.isDebug = isDebug }
        fun productQueries(productQueries: List<ProductItem>?) = apply { this.productQueries = productQueries }
        fun defaultSyncType(defaultSyncType: SyncType) = apply { this.defaultSyncType = defaultSyncType }
        fun apiLogListener(apiLogListener: ErrorListener?) = apply { this.apiLogListener = apiLogListener }

        /**
         * apiLogListener is passed as billingConfig and loggingCallback as inAppConfig. Each
         * setter replaces the earlier value, and passing null for environment or fallbackConfig
         * brings back the default here, for example environment(null) builds with PRODUCTION.
         */
        fun build(): PayBox = PayBoxImpl(
            appContext = appContext,
            defaultSyncType = defaultSyncType,
            environment = environment ?: PayBoxEnvironment.PRODUCTION,
            billingConfig = apiLogListener,
            inAppConfig = loggingCallback,
            debug = isDebug,
            productQueries = productQueries.orEmpty(),
            fallbackConfig = fallbackConfig ?: FallbackConfig(),
        )
    }
}
