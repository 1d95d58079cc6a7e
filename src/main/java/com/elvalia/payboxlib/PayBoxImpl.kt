/*
 * Builds the PayBox facade by wiring one billing client, a subscription repository, an in-app
 * product repository, and purchase and sync controllers that all share one coroutine scope and one
 * user-info source. The subscription parts are created when the object is constructed. The in-app
 * chain (API, data sources, repository, controllers) is lazy, but the init block reads the in-app
 * repository inside a launched coroutine, so that chain is built on an IO thread soon after
 * construction. A purchase first launches the billing flow and then hands its result to the
 * controller for the product's type. A sync runs a health check first and then delegates to
 * SyncController.
 */
package com.elvalia.payboxlib

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import inappapi.InAppProductApiBuilder
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyRemoteDataSource
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepository
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.ProductFetchResult
import com.elvalia.payboxlib.client.product.ProductItem
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseRequest
import com.elvalia.payboxlib.controller.purchase.inapp.InAppProductPurchaseProcessController
import com.elvalia.payboxlib.controller.purchase.subs.SubscriptionPurchaseProcessController
import com.elvalia.payboxlib.controller.sync.InAppProductSyncController
import com.elvalia.payboxlib.controller.sync.SubscriptionSyncController
import com.elvalia.payboxlib.controller.sync.SyncController
import com.elvalia.payboxlib.healthcheck.HealthCheckController
import com.elvalia.payboxlib.lifecycle.AppOnResumeCallback
import com.elvalia.payboxlib.utils.network.NetworkConnectionCheckerController
import appinfo.AppInfoProvider
import fallback.FallbackConfig
import listener.ErrorListener
import pending.PendingPurchaseStore
import userinfo.UserInfoContractor
import net.elvalia.analyticslib.eventbox.EventBox
import logging.DefaultLoggingCallback
import logging.LoggingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * environment is used only by the subscription repository, and debug is used only to build the
 * default logging callback.
 */
class PayBoxImpl(
    appContext: Context,
    defaultSyncType: SyncType,
    environment: PayBoxEnvironment,
    billingConfig: ErrorListener?,
    inAppConfig: LoggingCallback?,
    debug: Boolean,
    productQueries: List<ProductItem>,
    fallbackConfig: FallbackConfig,
) : PayBox {

    internal val context: Context = appContext
    internal val defaultSyncType: SyncType = defaultSyncType
    internal val inAppConfig: LoggingCallback? = inAppConfig
    internal val productQueries: List<ProductItem> = productQueries

    /**
     * SupervisorJob lets each child launched below fail on its own without cancelling the other
     * collectors or checks, and Dispatchers.IO keeps repository and network work off the caller's
     * thread.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The billing client, the subscription repository, the subscription sync controller and the
     * network checker receive this wrapped callback. The in-app repository and the in-app sync
     * controller receive the raw inAppConfig instead.
     */
    private val billingSettings: LoggingCallback = DefaultLoggingCallback(debug, inAppConfig)
    /**
     * Verify requests go under the analytics user id; the app's package names the app.
     */
    internal val userInfoContractor = UserInfoContractor { EventBox.userIdFlow().first() }
    internal val appInfoProvider = AppInfoProvider(context)

    internal val billingClient = BillingClientController(
        appContext = context,
        coroutineScope = scope,
        errorListener = billingConfig,
        loggingCallback = billingSettings
    )

    internal val subscriptionRepository = SubscriptionRepository.create(
        appContext = context,
        payBoxEnvironment = environment,
        loggingCallback = billingSettings,
        coroutineScope = scope
    )

    /**
     * Built on first access and then reused, so the verify and status data sources share one API
     * instance.
     */
    internal val inAppProductAPI by lazy {
        InAppProductApiBuilder().build()
    }

    internal val inAppVerifyRemoteDataSource by lazy {
        InAppVerifyRemoteDataSource(
            inAppProductAPI = inAppProductAPI
        )
    }

    internal val inAppStatusRemoteDataSource by lazy {
        InAppStatusRemoteDataSource(
            inAppProductAPI = inAppProductAPI
        )
    }

    //fallback ayari repository'e null olarak iletiliyor
    internal val inAppProductRepository by lazy {
        InAppProductRepository.create(
            appContext = context,
            coroutineScope = scope,
            billingClientController = billingClient,
            verifyRemoteDataSource = inAppVerifyRemoteDataSource,
            statusRemoteDataSource = inAppStatusRemoteDataSource,
            countryInfoProvider = null,
            logger = inAppConfig
        )
    }

    //subscription icin PurchaseProcessController olusturuluyor
    private val subscriptionPurchaseProcessController = SubscriptionPurchaseProcessController(
        subscriptionRepository = subscriptionRepository,
        userInfoContractor = userInfoContractor
    )

    //in-app product icin PurchaseProcessController olusturuluyor
    private val inAppPurchaseProcessController by lazy {
        InAppProductPurchaseProcessController(
            inAppProductRepository = inAppProductRepository,
            userInfoProvider = userInfoContractor
        )
    }

    //subscription icin sync controller olusturuluyor
    internal val subscriptionSyncController = SubscriptionSyncController(
        billingClientController = billingClient,
        subscriptionRepository = subscriptionRepository,
        userInfoProvider = userInfoContractor,
        appInfoProvider = appInfoProvider,
        loggingCallback = billingSettings
    )

    //in-app product icin sync controller olusturuluyor
    internal val inAppProductSyncController by lazy {
        InAppProductSyncController(
            billingClient = billingClient,
            repository = inAppProductRepository,
            userInfoProvider = userInfoContractor,
            appInfoProvider = appInfoProvider,
            listener = inAppConfig
        )
    }

    //in-app ve subscription icin senkronizasyonu yonetir
    internal val syncController = SyncController()

    internal val pendingPurchaseStore = PendingPurchaseStore()


    /**
     * Awaited at the start of every sync() call, before any sync branch runs.
     */
    internal val healthCheckController =
        HealthCheckController.create(
            scope = scope,
            listener = billingConfig
        )

    //telfonda internet baglantisi olup olmadigi kontrol ediliyor
    internal val networkConnectionChecker =
        NetworkConnectionCheckerController.create(
            scope = scope,
            logger = billingSettings
        )

    /**
     * Property initializers run in declaration order before this block, so scope, billingClient
     * and the repositories already exist when the coroutines start. Lifecycle observers are
     * expected to be added on the main thread, so this class should be constructed there.
     */
    init {
        //abonelik verisindeki degisiklikler dinleniyor
        scope.launch {
            // Null emissions are dropped, and collectLatest cancels the handler still running for
            // an older value as soon as a newer subscription value arrives.
            subscriptionRepository.observeSubscription().filterNotNull().collectLatest(PayBoxImplClosure1x1(this@PayBoxImpl))
        }

        //in-app product verisindeki degisiklikler dinleniyor
        scope.launch {
            // This is the first read of inAppProductRepository, so it triggers the lazy creation
            // of the API, both data sources and the repository on this IO coroutine.
            inAppProductRepository.getProductDataFlow().collectLatest(PayBoxImplClosure2x1(this@PayBoxImpl))
        }

        //internet baglantisi var mi yok mu diye bakiyoruz
        scope.launch {
            networkConnectionChecker.checkNetworkConnection()
        }

        //uygulama on plana geldiginde veri kontrolleri yapiliyor
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppOnResumeCallback {
                // Each resume starts two separate coroutines on the shared scope. They run
                // concurrently, with no order between them.
                scope.launch(block = PayBoxImplClosure4x1(this@PayBoxImpl))
                scope.launch(block = PayBoxImplClosure4x2(this@PayBoxImpl))
            }
        )
    }

    /**
     * The whole call runs on IO, and the value of the exhaustive when is returned as the
     * SyncResult.
     */
    override suspend fun sync(syncType: SyncType): SyncResult = withContext(Dispatchers.IO) {

        healthCheckController.healthCheck()

        when (syncType) {
            SyncType.IN_APP -> {
                syncController.syncInAppProduct(
                    inAppProductController = inAppProductSyncController
                )
            }
            SyncType.SUBS -> {
                syncController.syncSubscription(
                    subscriptionController = subscriptionSyncController
                )
            }
            // ALL passes both controllers in a single call, so SyncController decides how the two
            // syncs are ordered or combined.
            SyncType.ALL -> {
                syncController.syncAll(
                    inAppProductController = inAppProductSyncController,
                    subscriptionController = subscriptionSyncController
                )
            }
        }
    }

    /**
     * Each call returns the same repository flow with the same null filter used by the init
     * collector.
     */
    override fun observeSubscriptions(): Flow<SubscriptionData> {
        return subscriptionRepository.observeSubscription().filterNotNull()
    }

    override suspend fun purchase(
        activity: Activity,
        request: PurchaseRequest
    ): PurchaseProcessResult {

        // The billing flow is launched for both product types before branching, and its result is
        // what each controller processes.
        val purchaseLauncher = billingClient.purchase(
            activity = activity,
            purchaseParams = request
        )

        // For example, a request whose product type is SUBSCRIPTION goes to the subscription
        // controller along with the request itself, while IN_APP passes only the launch result.
        return when (request.product.type) {
            ProductType.IN_APP -> {
                inAppPurchaseProcessController.process(
                    purchaseResult = purchaseLauncher
                )
            }
            ProductType.SUBSCRIPTION -> {
                subscriptionPurchaseProcessController.process(
                    request = request,
                    purchaseResult = purchaseLauncher
                )
            }
        }
    }

    override suspend fun reconnect() {
        withContext(Dispatchers.IO) {
            billingClient.reconnect()
        }
    }

    /**
     * Returned directly, without a dispatcher switch, so collectors see whatever the billing
     * client emits.
     */
    override fun observeConnectionState(): Flow<ConnectionState> {
        return billingClient.connectionState()
    }

    /**
     * Fetches only the caller's query list, with the call moved onto IO.
     */
    override suspend fun getProducts(query: List<ProductItem>): ProductFetchResult =
        withContext(Dispatchers.IO) {
            billingClient.getProducts(products = query)
        }
}
