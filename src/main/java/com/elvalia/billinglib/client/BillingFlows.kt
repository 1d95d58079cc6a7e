/*
 * Wraps the billing client's callbacks in Rx streams: one purchase flow, the owned purchases of a
 * type, and product details of a type. Each function runs on the provider's billingClient and
 * turns a non-OK response into a result or error the caller can read.
 */
package com.elvalia.billinglib.client

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.elvalia.billinglib.PurchaseResult
import com.elvalia.billinglib.PurchaseResultData
import com.elvalia.billinglib.SingleWrapper
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Runs one purchase flow for the product on this provider's client and emits how it ended, once.
 */
internal fun BillingClientProvider.launchPurchaseFlow(
    activity: Activity,
    product: SkuDetails
): Observable<SingleWrapper<PurchaseResultData>> = Observable.create { emitter ->
    addPurchaseUpdatedListener(PurchasesUpdatedListener { billingResult, purchases ->
        if (emitter.isDisposed) return@PurchasesUpdatedListener
        // A purchase update maps to one result. For example, OK with the bought product in
        // PURCHASED state gives PURCHASED, while OK with only a pending purchase gives ERROR.
        val result = when (billingResult.responseCode) {
            // A null purchase list becomes empty, so OK without a matching purchase gives ERROR.
            BillingClient.BillingResponseCode.OK ->
                if (purchases.orEmpty().any { product.sku in it.skus && it.purchaseState == Purchase.PurchaseState.PURCHASED })
                    // The purchase must both list this product's sku and be in PURCHASED state.
                    PurchaseResult.PURCHASED else PurchaseResult.ERROR
            // A user who backs out of the flow gets CANCELLED, not ERROR.
            BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseResult.CANCELLED
            // The store reports an owned product as ALREADY_OWNED.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseResult.ALREADY_OWNED
            else -> PurchaseResult.ERROR
        }
        // Every outcome, ERROR included, goes out as a success wrapper, so callers read the result
        // from data and never from error.
        emitter.onNext(SingleWrapper.success(PurchaseResultData(result, product.sku)))
        // Completing disposes the emitter, so the isDisposed check above drops any later update to
        // this listener.
        emitter.onComplete()
    })
    // The listener is registered first so it is in place for the flow's update; this call only
    // says whether the flow started.
    val launch = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(product).build())
    // When the flow could not start, no purchase update is awaited.
    if (launch.responseCode != BillingClient.BillingResponseCode.OK) {
        // The caller gets ERROR at once instead of a stream that never emits.
        emitter.onNext(SingleWrapper.success(PurchaseResultData(PurchaseResult.ERROR, product.sku)))
        // The stream still ends after exactly one emission.
        emitter.onComplete()
    }
}

/**
 * The purchases the store holds for this account, of one type.
 */
internal fun BillingClientProvider.queryPurchases(skuType: String): Single<List<Purchase>> = Single.create { emitter ->
    billingClient.queryPurchasesAsync(skuType) { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) emitter.onSuccess(purchases)
        else emitter.onError(IllegalStateException(billingResult.debugMessage))
    }
}

/**
 * The store's details of these products, of one type.
 */
internal fun BillingClientProvider.querySkuDetails(productIds: List<String>, skuType: String): Single<List<SkuDetails>> =
    Single.create { emitter ->
        val params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(skuType).build()
        // Details can arrive as null and then become an empty list; a non-OK response fails the
        // Single with the store's debug message.
        billingClient.querySkuDetailsAsync(params) { billingResult, details ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) emitter.onSuccess(details.orEmpty())
            else emitter.onError(IllegalStateException(billingResult.debugMessage))
        }
    }
