/*
 * Subscription purchases go through the store data source, and a purchase that ends as PURCHASED
 * first triggers reload before its result is emitted. reload fetches the store's purchases, maps
 * them and saves them locally. isSubscribed reads local storage only, so it reflects the last
 * reload that saved successfully.
 */
package com.elvalia.billinglib.repository.purchased.subscriptions

import android.app.Activity
import com.android.billingclient.api.SkuDetails
import com.elvalia.billinglib.PurchaseResult
import com.elvalia.billinglib.PurchaseResultData
import com.elvalia.billinglib.SingleWrapper
import com.elvalia.billinglib.datasource.purchased.subscriptions.remote.SubscriptionPurchasedRemoteDataSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import subscriptionlocal.SubscriptionPurchasedLocalDataSource
import subscriptionmapping.LifetimeProductDaoMapper

/**
 * Subscriptions: subscribing through the store, and the device's copy of what is held, renewed on each reload.
 */
class SubscriptionsPurchasedRepository(
    private val remoteDataSource: SubscriptionPurchasedRemoteDataSource,
    private val localDataSource: SubscriptionPurchasedLocalDataSource,
    private val mapper: LifetimeProductDaoMapper
) {
    /** A completed subscription is stored (by a reload) before its result is handed on. */
    fun launchPurchase(activity: Activity, product: SkuDetails): Observable<SingleWrapper<PurchaseResultData>> =
        remoteDataSource.launchPurchase(activity, product).concatMap { result ->
            if (result.data?.purchaseResult == PurchaseResult.PURCHASED) {
                // onErrorComplete stops a failed reload from failing the purchase: the PURCHASED
                // result is still emitted, though local storage may then be out of date.
                reload().onErrorComplete().andThen(Observable.just(result))
            } else {
                Observable.just(result)
            }
        }

    /**
     * An error in the fetch, the mapping or the save fails the returned Completable.
     */
    fun reload(): Completable =
        remoteDataSource.fetchPurchases()
            .map { mapper.map(it) }
            .flatMapCompletable { localDataSource.saveSubscriptionPurchasedItems(it) }

    fun isSubscribed(productIds: List<String>): Single<Boolean> = localDataSource.isSubscribed(productIds)
}
