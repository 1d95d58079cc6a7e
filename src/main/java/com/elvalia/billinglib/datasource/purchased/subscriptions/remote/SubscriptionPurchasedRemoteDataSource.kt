/*
 * Connects subscriptions to the store: it runs a purchase flow on the shared client and lists SUBS
 * purchases that are fully purchased.
 */
package com.elvalia.billinglib.datasource.purchased.subscriptions.remote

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
import subscriptionproducts.AppSubscriptionSkuDetailsFactory

/**
 * The store's side of subscriptions: subscribing and listing the held ones.
 */
class SubscriptionPurchasedRemoteDataSource(
    private val billingClientProvider: BillingClientProvider,
    val skuDetailsFactory: AppSubscriptionSkuDetailsFactory
) {
    /**
     * Shares the purchase flow with in-app products, and only the product's details differ.
     */
    fun launchPurchase(activity: Activity, product: SkuDetails): Observable<SingleWrapper<PurchaseResultData>> =
        billingClientProvider.launchPurchaseFlow(activity, product)

    /**
     * Keeps only purchases in PURCHASED state, so pending ones are dropped; a failed query fails
     * the Single.
     */
    fun fetchPurchases(): Single<List<Purchase>> =
        billingClientProvider.queryPurchases(BillingClient.SkuType.SUBS)
            .map { purchases -> purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED } }
}
