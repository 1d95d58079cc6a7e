/*
 * Connects in-app products to the store: it runs a purchase flow on the shared client and lists
 * owned INAPP purchases. The list is passed through the retention policy before callers see it.
 */
package com.elvalia.billinglib.datasource.purchased.inapps.remote

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.elvalia.billinglib.PurchaseResultData
import com.elvalia.billinglib.SingleWrapper
import com.elvalia.billinglib.client.BillingClientProvider
import com.elvalia.billinglib.client.launchPurchaseFlow
import com.elvalia.billinglib.client.queryPurchases
import io.reactivex.Observable
import io.reactivex.Single
import retention.PurchasedRetentionPolicy

/**
 * The store's side of in-app products: buying one and listing the owned ones.
 */
class InAppPurchasedRemoteDataSource(
    private val billingClientProvider: BillingClientProvider,
    private val retentionPolicy: PurchasedRetentionPolicy
) {
    /**
     * Emits one result per flow, and it comes from the client's purchase update or from a failed
     * launch.
     */
    fun launchPurchase(activity: Activity, product: SkuDetails): Observable<SingleWrapper<PurchaseResultData>> =
        billingClientProvider.launchPurchaseFlow(activity, product)

    /**
     * Queries INAPP purchases and hands the store's list to retentionPolicy.retain; a non-OK query
     * fails the Single.
     */
    fun fetchPurchases(): Single<List<Purchase>> =
        billingClientProvider.queryPurchases(BillingClient.SkuType.INAPP).map { retentionPolicy.retain(it) }
}
