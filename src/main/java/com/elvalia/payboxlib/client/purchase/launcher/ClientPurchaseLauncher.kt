/*
 * Starts a Play Billing purchase flow and turns its callback-based result into a value a coroutine
 * can await. startPurchase resets the shared state flow to Loading, builds BillingFlowParams from
 * the request and any subscription replacement, launches the flow, then suspends until state holds
 * anything but Loading. That change comes from onPurchasesUpdated, which maps the billing response
 * to a PurchaseResult and hands it to emitResult. Results therefore arrive only when this object
 * is the purchases-updated listener of the billing client that launches the flow.
 */
package com.elvalia.payboxlib.client.purchase.launcher

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.elvalia.payboxlib.client.product.ProductSpec
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.replacement.SubscriptionReplacementData
import logging.LogEvent
import logging.LoggingCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import productdetails.ProductDetailsHelper

internal class ClientPurchaseLauncher(val loggingCallback: LoggingCallback) :
    PurchasesUpdatedListener {
    /**
     * This single slot is shared by startPurchase and the listener callback: Loading means no
     * outcome yet, and any other value ends a waiting startPurchase.
     */
    val state = MutableStateFlow<PurchaseLauncher>(PurchaseLauncher.Loading())

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // The checks run in order: OK with a non-null list is success, then the cancel and
        // already-owned codes; everything else, including OK with a null list, becomes an Error
        // carrying the code.
        val result = if (
            billingResult.responseCode == BillingResponseCode.OK && purchases != null
        ) {
            log(LogEvent.Message("Purchase success."))
            PurchaseResult.Success(purchases)
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            log(LogEvent.Message("Purchase cancelled."))
            PurchaseResult.Cancelled()
        } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            PurchaseResult.AlreadyOwned()
        } else {
            log(LogEvent.Error("Purchase error.", Throwable(billingResult.responseCode.toString())))
            PurchaseResult.Error(billingResult.responseCode)
        }

        emitResult(result)
    }

    fun log(event: LogEvent) {
        loggingCallback.log(event)
    }

    /**
     * Maps each PurchaseResult variant to its PurchaseLauncher counterpart and writes it to state,
     * which wakes a startPurchase suspended in first.
     */
    fun emitResult(result: PurchaseResult) {
        when (result) {
            is PurchaseResult.Success -> {
                state.value = PurchaseLauncher.Success(result.purchases)
            }

            is PurchaseResult.Cancelled -> {
                state.value = PurchaseLauncher.Canceled()
            }

            is PurchaseResult.Error -> {
                state.value = PurchaseLauncher.Error(result.code)
            }

            is PurchaseResult.AlreadyOwned -> {
                state.value = PurchaseLauncher.AlreadyOwned()
            }
        }
    }

    suspend fun startPurchase(
        billingClient: BillingClient,
        activity: Activity,
        purchaseRequest: PurchaseRequest,
        fragmentReplaceData: SubscriptionReplacementData,
    ): PurchaseLauncher {
        log(LogEvent.Message("Purchase started. Has replacement: $fragmentReplaceData"))

        // The state is reset before launching so that a result left from an earlier purchase is
        // not returned at once by the first call below.
        state.value = PurchaseLauncher.Loading()

        val billingFlowParams = buildBillingFlowParams(
            purchaseRequest = purchaseRequest,
            mayBeSubscriptionInfo = fragmentReplaceData
        )
        billingClient.launchBillingFlow(activity, billingFlowParams)

        // This suspends until the listener writes a non-Loading state and returns that first
        // outcome, for example Canceled after a USER_CANCELED response.
        return state.first { purchaseLauncherData ->
            purchaseLauncherData !is PurchaseLauncher.Loading
        }
    }

    fun buildBillingFlowParams(
        purchaseRequest: PurchaseRequest,
        mayBeSubscriptionInfo: SubscriptionReplacementData?,
    ): BillingFlowParams {
        // A product details spec gets a single ProductDetailsParams entry, while a product id spec
        // configures the builder from the id alone.
        val builder = when (val spec = purchaseRequest.product().spec()) {
            is ProductSpec.ProductDetailsSpec -> {
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            buildProductDetailsParams(spec)
                        )
                    )
            }

            is ProductSpec.ProductIdSpec -> {
                BillingFlowParams.newBuilder()
                    .c(spec.productId())
            }
        }

        // Only a Replace value adds update params, carrying the old purchase token and the
        // replacement mode; DoNotReplace and null leave the flow as a plain purchase.
        if (mayBeSubscriptionInfo is SubscriptionReplacementData.Replace) {
            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(mayBeSubscriptionInfo.oldToken)
                    .setSubscriptionReplacementMode(mayBeSubscriptionInfo.replacementMode)
                    .build()
            )
        }

        return builder.build()
    }

    fun buildProductDetailsParams(spec: ProductSpec.ProductDetailsSpec): BillingFlowParams.ProductDetailsParams {
        // The product type is read from the details themselves, and only subscriptions also get an
        // offer token.
        return when (ProductDetailsHelper.productType(spec.productDetails())) {
            ProductType.IN_APP -> {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(
                        spec.productDetails()
                    )
                    .build()
            }

            ProductType.SUBSCRIPTION -> {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(
                        spec.productDetails()
                    )
                    .setOfferToken(ProductDetailsHelper.offerToken(spec.productDetails()) ?: "")
                    .build()
            }
        }
    }
}
