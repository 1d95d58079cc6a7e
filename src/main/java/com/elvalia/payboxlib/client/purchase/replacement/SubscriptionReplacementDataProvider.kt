/*
 * Decides whether a new purchase should replace an existing subscription and produces the matching
 * SubscriptionReplacementData. Requests that are not for subscriptions stop at once. For
 * subscription requests, it queries owned subscriptions through ClientPurchaseFetcher and targets
 * the one bought most recently. An empty result or a fetch error yields DoNotReplace with a reason
 * instead.
 */
package com.elvalia.payboxlib.client.purchase.replacement

import com.android.billingclient.api.BillingFlowParams
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.fetcher.ClientPurchaseFetcher
import com.elvalia.payboxlib.client.purchase.fetcher.PurchaseFetchResult
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseRequest
import logging.LogEvent
import logging.LoggingCallback

internal class SubscriptionReplacementDataProvider(
    val clientPurchaseFetcher: ClientPurchaseFetcher,
    val loggingCallback: LoggingCallback,
) {
    suspend fun getReplacementData(purchaseRequest: PurchaseRequest): SubscriptionReplacementData {
        val type = purchaseRequest.product().type()

        // Any type other than SUBSCRIPTION returns here without querying the billing client.
        if (type != ProductType.SUBSCRIPTION) {
            return SubscriptionReplacementData.DoNotReplace(
                SubscriptionReplacementData.DoNotReplace.Reason.UNSUPPORTED_PURCHASE_TYPE
            )
        }

        // For example, with purchase times 1000 and 2000 the token of the 2000 purchase is chosen.
        // An empty list makes maxByOrNull return null, which becomes NO_SUBSCRIPTION_FOUND. Every
        // replacement uses the CHARGE_FULL_PRICE mode.
        return when (val purchasesFetchResult = clientPurchaseFetcher.fetchPurchases(type)) {
            is PurchaseFetchResult.Success -> {
                // pick a latest token of subscription
                purchasesFetchResult.purchases.maxByOrNull { purchase -> purchase.purchaseTime }
                    ?.let { latestSubscription ->
                        SubscriptionReplacementData.Replace(
                            oldToken = latestSubscription.purchaseToken,
                            replacementMode = BillingFlowParams
                                .SubscriptionUpdateParams
                                .ReplacementMode
                                .CHARGE_FULL_PRICE
                        )
                    } ?: SubscriptionReplacementData.DoNotReplace(
                    SubscriptionReplacementData.DoNotReplace.Reason.NO_SUBSCRIPTION_FOUND
                )
            }

            is PurchaseFetchResult.Error -> {
                // The logged Throwable is created here and holds only this fixed message, not the
                // fetcher's error with its response code.
                val throwable =
                    Throwable("Can not fetch purchases to create replacement data")
                loggingCallback.log(
                    LogEvent.Error(
                        message = "Can not fetch purchases to create replacement data",
                        error = throwable,
                    )
                )
                SubscriptionReplacementData.DoNotReplace(
                    SubscriptionReplacementData.DoNotReplace.Reason.BILLING_CLIENT_ERROR
                )
            }
        }
    }
}
