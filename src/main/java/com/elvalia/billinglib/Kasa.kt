/*
 * Gathers in-app purchases, subscriptions, product details, acknowledgement and free-trial data
 * behind one process-wide object built through the companion's getInstance. Construction wires
 * shared billing client providers into remote and local data sources, then into repositories, and
 * finally into a purchase gateway and an acknowledge use case. The init block then starts reload,
 * which connects each client, refreshes stored purchases, records the subscription flag and
 * acknowledges purchases. A completed purchase reconnects the acknowledge client and acknowledges
 * again. Every background subscription this object starts itself is kept in one
 * CompositeDisposable.
 */
package com.elvalia.billinglib

import acknowledging.AcknowledgeDataSource
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.elvalia.billinglib.client.BillingClientProvider
import com.elvalia.billinglib.datasource.products.subscriptions.SubscriptionType
import com.elvalia.billinglib.datasource.purchased.PurchasedDatabase
import com.elvalia.billinglib.datasource.purchased.inapps.local.InAppPurchasedLocalDataSource
import com.elvalia.billinglib.datasource.purchased.inapps.remote.InAppPurchasedRemoteDataSource
import com.elvalia.billinglib.datasource.purchased.subscriptions.remote.SubscriptionPurchasedRemoteDataSource
import com.elvalia.billinglib.domain.AcknowledgeUseCase
import com.elvalia.billinglib.repository.acknowledge.AcknowledgeRepository
import com.elvalia.billinglib.repository.purchased.inapps.InAppPurchasedRepository
import com.elvalia.billinglib.repository.purchased.subscriptions.SubscriptionsPurchasedRepository
import extensions.applySchedulers
import freetrial.FreeTrialPreferences
import inappdetails.InAppDetailsRepository
import inappmapping.InAppSkuDetailsFactory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import preferences.PreferenceHelper
import purchasegateway.PurchaseGateway
import retention.PurchasedRetentionPolicy
import subscriptiondetails.SubscriptionProductDetailsRepository
import subscriptionlocal.SubscriptionPurchasedLocalDataSource
import subscriptionmapping.LifetimeProductDaoMapper
import subscriptionproducts.AppSubscriptionSkuDetailsFactory
import subscriptionproducts.SubscriptionProduct

/**
 * Facade that aggregates all billing related operations to a single source for client access
 */
class Kasa private constructor(
    private val context: Context
) {

    /**
     * Holds the disposables of every fire-and-forget chain started here (reload, acknowledgement,
     * free-trial loading), so they share one container for this object's lifetime.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Mutable list of the four default products; setAppSubscriptions replaces its contents in
     * place rather than the reference, and the same list object is handed to the purchase gateway
     * below.
     */
    private val appSubscriptions =
        arrayListOf(
            SubscriptionProduct.weekly(),
            SubscriptionProduct.monthly(),
            SubscriptionProduct.yearly3DaysFreeTrial(),
            SubscriptionProduct.yearlyDiscounted()
        )

    /**
     * Single purchased-purchases database whose DAOs back both the in-app and subscription local
     * data sources, so acknowledgement can update both stores.
     */
    private val purchasedDatabase = PurchasedDatabase.getInstance(context)

    /**
     * Each billing provider field is obtained from the same factory with the same context;
     * connect() is called on whichever provider matches the flow before that flow's repository is
     * used.
     */
    private val inAppBillingClientProvider = BillingClientProvider.getInstance(
        context
    )

    /**
     * This local source is shared with the acknowledge repository below.
     */
    private val inAppPurchasedLocalDataSource =
        InAppPurchasedLocalDataSource(purchasedDatabase.inAppPurchasedDao())

    /**
     * One retention policy instance is shared by the in-app remote source and the in-app details
     * repository.
     */
    private val retentionPolicy = PurchasedRetentionPolicy(
        inAppBillingClientProvider
    )

    private val inAppPurchasedRemoteDataSource = InAppPurchasedRemoteDataSource(
        inAppBillingClientProvider,
        retentionPolicy
    )

    private val inAppPurchasedRepository = InAppPurchasedRepository(
        inAppPurchasedRemoteDataSource,
        inAppPurchasedLocalDataSource,
        InAppSkuDetailsFactory()
    )

    private val inAppDetailsRepository = InAppDetailsRepository(
        retentionPolicy
    )

    private val subscriptionBillingClientProvider = BillingClientProvider.getInstance(
        context
    )

    private val subscriptionPurchasedLocalDataSource = SubscriptionPurchasedLocalDataSource(
        purchasedDatabase.subscriptionPurchasedDao()
    )

    /**
     * One SKU details factory serves both subscription purchase lookup and subscription details
     * fetching.
     */
    private val subscriptionSkuDetailsFactory =
        AppSubscriptionSkuDetailsFactory(subscriptionBillingClientProvider)

    private val subscriptionPurchasedRemoteDataSource = SubscriptionPurchasedRemoteDataSource(
        subscriptionBillingClientProvider,
        subscriptionSkuDetailsFactory
    )

    private val subscriptionPurchasedRepository = SubscriptionsPurchasedRepository(
        subscriptionPurchasedRemoteDataSource,
        subscriptionPurchasedLocalDataSource,
        LifetimeProductDaoMapper()
    )

    private val subscriptionDetailsRepository =
        SubscriptionProductDetailsRepository(subscriptionSkuDetailsFactory)

    /**
     * Receives the live appSubscriptions list, so it sees the contents as they stand after
     * setAppSubscriptions.
     */
    private val purchasedUseCase = PurchaseGateway(
        appSubscriptions,
        inAppPurchasedRepository,
        subscriptionPurchasedRepository
    )

    private val acknowledgeBillingClientProvider = BillingClientProvider.getInstance(
        context
    )

    private val acknowledgeDataSource = AcknowledgeDataSource(
        acknowledgeBillingClientProvider
    )

    /**
     * Combines the acknowledge data source with both local purchase stores.
     */
    private val acknowledgeRepository = AcknowledgeRepository(
        acknowledgeDataSource,
        inAppPurchasedLocalDataSource,
        subscriptionPurchasedLocalDataSource
    )

    private val acknowledgeUseCase = AcknowledgeUseCase(
        acknowledgeRepository
    )

    /**
     * Written only by loadFreeTrialPreferences: reset when no yearly plan is registered, or given
     * the yearly plan's details.
     */
    private val freeTrialPreferences =
        FreeTrialPreferences(context)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay after every field above; moved earlier, reload would see uninitialized providers and
     * repositories.
     */
    init {
        reload()
    }

    //region purchase functions

    fun purchase(
        activity: Activity,
        product: SkuDetails,
        productType: ProductType
    ): Observable<SingleWrapper<PurchaseResultData>> {
        // Both branches connect the matching client first; andThen with Observable.defer builds
        // the purchase flow only after the connection completes. Nothing runs until the caller
        // subscribes, and no schedulers are set here.
        return when (productType) {
            ProductType.IN_APP -> {
                inAppBillingClientProvider.connect()
                    .doOnComplete {
                    }
                    .andThen(
                        Observable.defer {
                            inAppPurchasedRepository
                                .launchPurchase(
                                    activity,
                                    product
                                )
                                .doOnNext {
                                    // Only a PURCHASED result triggers acknowledgement; other
                                    // results or a null data field pass through unchanged.
                                    if (it.data?.purchaseResult == PurchaseResult.PURCHASED) {
                                        refreshAcknowledgedPurchases()
                                    }
                                }
                        }
                    )
            }

            ProductType.SUBSCRIPTION -> {
                subscriptionBillingClientProvider.connect()
                    .doOnComplete { }
                    .andThen(
                        Observable.defer {
                            subscriptionPurchasedRepository
                                .launchPurchase(
                                    activity,
                                    product
                                )
                                .doOnNext {
                                    // Subscriptions additionally set the stored subscription flag
                                    // before acknowledgement starts.
                                    if (it.data?.purchaseResult == PurchaseResult.PURCHASED) {
                                        PreferenceHelper.setSubscriptionPurchased(
                                            context,
                                            true
                                        )
                                        refreshAcknowledgedPurchases()
                                    }
                                }
                        }
                    )
            }
        }
    }

    //endregion

    //region connection functions

    fun reload() {

        // The two reload chains are subscribed independently, so they run concurrently and an
        // error in one does not stop the other; errors are not handled in subscribe().
        compositeDisposable.add(
            subscriptionBillingClientProvider
                .connect()
                .andThen(subscriptionPurchasedRepository.reload())
                .applySchedulers()
                .subscribe()
        )

        compositeDisposable.add(
            inAppBillingClientProvider
                .connect()
                .andThen(inAppPurchasedRepository.reload())
                .applySchedulers()
                .subscribe()
        )

        // Whatever boolean the gateway emits for an empty product id is written as the stored
        // subscription-purchased flag on the main thread.
        compositeDisposable.add(
            isItemPurchased("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    PreferenceHelper.setSubscriptionPurchased(context, it)
                }
        )

        // Acknowledgement runs as its own chain and does not wait for the reloads above to finish.
        refreshAcknowledgedPurchases()
    }

    /**
     * Cold, sequential version of reload for callers that need completion: subscription connect,
     * subscription reload, in-app connect, in-app reload. An error at any step stops the rest; the
     * caller subscribes and chooses threads. It does not acknowledge purchases or update the
     * stored flag.
     */
    fun reloadCompletable(): Completable {
        return subscriptionBillingClientProvider
            .connect()
            .andThen(subscriptionPurchasedRepository.reload())
            .andThen(inAppBillingClientProvider.connect())
            .andThen(inAppPurchasedRepository.reload())
    }

    //endregion

    //region app's supported subscriptions

    fun setAppSubscriptions(appSubscriptions: List<SubscriptionProduct>) {
        // Clearing and refilling keeps the list object shared with the gateway instead of
        // replacing it.
        this.appSubscriptions.clear()
        this.appSubscriptions.addAll(appSubscriptions)
        purchasedUseCase.isSubscriber(appSubscriptions)
        // Must follow the list update, because it searches getAppSubscriptions for a YEARLY entry.
        loadFreeTrialPreferences()
    }

    /**
     * Acknowledgement is invoked in the completion callback, so it happens only after the
     * acknowledge client connects successfully; a failed connection skips it.
     */
    fun refreshAcknowledgedPurchases() {
        compositeDisposable.add(
            acknowledgeBillingClientProvider.connect()
                .applySchedulers()
                .subscribe {
                    acknowledgeUseCase.acknowledge()
                }
        )
    }

    //endregion

    //region sku details functions

    fun getInAppSkuDetails(productIds: List<String>) =
        inAppDetailsRepository.fetchInAppDetails(productIds)

    /**
     * Goes through the same SKU details factory that the subscription purchase flow uses.
     */
    fun getSubscriptionSkuDetails(productIds: List<String>) =
        subscriptionDetailsRepository.fetch(productIds)

    //endregion

    fun observeSubscriptionPurchased(): Observable<Boolean> =
        subscriptionBillingClientProvider
            .isServiceAvailable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Only the upstream work is moved to the io scheduler; callers pick the observing thread, as
     * reload does with the main thread.
     */
    fun isItemPurchased(productId: String): Observable<Boolean> {
        return purchasedUseCase.isItemPurchased(productId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returns currently registered subscriptions
     */
    fun getAppSubscriptions(): List<SubscriptionProduct> {
        // Returns the internal mutable list itself, so later setAppSubscriptions calls change what
        // an earlier caller holds.
        return appSubscriptions
    }

    private fun loadFreeTrialPreferences() {
        // find takes the first YEARLY entry only; for example, with two yearly products
        // registered, just the earlier one in the list feeds the free-trial data.
        val yeralyPlan = getAppSubscriptions().find {
            it.subscriptionType == SubscriptionType.YEARLY
        }
        // A list with no YEARLY product resets the free-trial preferences and fetches nothing.
        if (yeralyPlan == null) {
            freeTrialPreferences.resetPreferences()
        }

        // Failed results are dropped by the filter, and an empty details list maps to null, so the
        // preferences are updated only when the first returned detail exists.
        yeralyPlan?.let { subcscription ->
            compositeDisposable.add(
                getSubscriptionSkuDetails(arrayListOf(subcscription.productId))
                    .filter { it.isSuccessful() }
                    .map { it.data }
                    .map { it.firstOrNull() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { details ->
                        if (details != null) {
                            freeTrialPreferences.addProduct(details)
                        }
                    }
            )
        }
    }

    companion object Factory {

        /**
         * The instance keeps the context it was created with, so it lives as long as the process
         * holds the companion.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: Kasa? = null

        fun getInstance(context: Context): Kasa {
            // A stored instance is returned directly; otherwise a new one is built and stored
            // inside a lock on the companion, and its init block immediately starts reload.
            return instance ?: synchronized(this) {
                Kasa(context).also { instance = it }
            }
        }
    }
}
