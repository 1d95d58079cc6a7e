/*
 * Buys in-app products through the remote source and keeps the local copy current. Each reload
 * replaces the local items with the store's current list, and ownership checks read only that
 * copy.
 */
package com.elvalia.billinglib.repository.purchased.inapps

import android.app.Activity
import com.android.billingclient.api.SkuDetails
import com.elvalia.billinglib.PurchaseResult
import com.elvalia.billinglib.PurchaseResultData
import com.elvalia.billinglib.SingleWrapper
import com.elvalia.billinglib.datasource.purchased.inapps.local.InAppPurchasedLocalDataSource
import com.elvalia.billinglib.datasource.purchased.inapps.remote.InAppPurchasedRemoteDataSource
import inappmapping.InAppSkuDetailsFactory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * In-app products: buying through the store, and the device's copy of what is owned, renewed on each reload.
 */
internal class InAppPurchasedRepository(
    private val remoteDataSource: InAppPurchasedRemoteDataSource,
    private val localDataSource: InAppPurchasedLocalDataSource,
    private val inAppSkuDetailsFactory: InAppSkuDetailsFactory
) {
    /** A completed purchase is stored (by a reload) before its result is handed on. */
    fun launchPurchase(activity: Activity, product: SkuDetails): Observable<SingleWrapper<PurchaseResultData>> =
        remoteDataSource.launchPurchase(activity, product).concatMap { result ->
            if (result.data?.purchaseResult == PurchaseResult.PURCHASED) {
                // A failed reload is ignored, so the PURCHASED result still reaches the caller
                // after the reload was attempted.
                reload().onErrorComplete().andThen(Observable.just(result))
            } else {
                // CANCELLED, ALREADY_OWNED and ERROR pass straight through with no reload.
                Observable.just(result)
            }
        }

    /**
     * Fetches owned purchases, turns them into local items through the factory, and saves them;
     * any step's error fails the Completable.
     */
    fun reload(): Completable =
        remoteDataSource.fetchPurchases()
            .map { inAppSkuDetailsFactory.create(it) }
            .flatMapCompletable { localDataSource.saveInAppPurchasedItems(it) }

    /**
     * Answers from the local copy only, so it reflects the last successful reload.
     */
    fun isItemPurchased(productId: String): Single<Boolean> = localDataSource.isItemPurchased(productId)
}
