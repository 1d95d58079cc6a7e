/*
 * Reconciles the device's subscription purchases from the billing client with the backend
 * repository and returns a SubscriptionSyncResult. sync fetches subscription purchases, picks the
 * newest one and asks the repository whether it already holds it. A known purchase goes through a
 * status request, and any other through a verify request built from user, app and purchase data.
 * Each request yields a flow whose first usable value becomes the result. An empty purchase list
 * clears stored subscriptions, while billing and backend errors are logged and returned as Failure
 * values with a SyncFailReason rather than thrown.
 */
package com.elvalia.payboxlib.controller.sync

import appinfo.AppInfoProvider
import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail
import com.elvalia.payboxlib.api.subs.repository.PurchaseRequest
import com.elvalia.payboxlib.api.subs.repository.SubscriptionParams
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository
import com.elvalia.payboxlib.api.subs.repository.SubscriptionStatus
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.fetcher.PurchaseFetchResult
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseInfo
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseInfoMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import logging.LogEvent
import logging.LoggingCallback
import userinfo.UserInfoContractor

/**
 * Keeps no mutable state of its own; each sync call starts from a fresh purchase fetch.
 */
internal class SubscriptionSyncController(
    private val billingClientController: BillingClientController,
    private val subscriptionRepository: SubscriptionRepository,
    private val userInfoProvider: UserInfoContractor,
    private val appInfoProvider: AppInfoProvider,
    private val loggingCallback: LoggingCallback
) {

    suspend fun sync(): SubscriptionSyncResult {
        loggingCallback.log(LogEvent.Message("Sync started."))
        // Fetch purchases
        val fetchResult =
            billingClientController.purchases(productType = ProductType.SUBSCRIPTION)
        // A billing error ends the sync at once with BILLING_CLIENT_ERROR, so the repository is
        // neither queried nor cleared.
        val purchaseList = when (fetchResult) {
            is PurchaseFetchResult.Error -> {
                loggingCallback.log(
                    LogEvent.Error(
                        "Billing product fetch failed.", fetchResult.error
                    )
                )
                return SubscriptionSyncResult.Failure(
                    fetchResult.error,
                    SyncFailReason.BILLING_CLIENT_ERROR
                )
            }
            is PurchaseFetchResult.Success -> {
                fetchResult.purchases
            }
        }

        // Only the newest purchase is synced: with purchase times 1000 and 2000, the 2000 one
        // wins. An empty list gives null, which leads to the clearing path below.
        val purchase = purchaseList.maxByOrNull { it.purchaseTime }

        // If purchase exists in the purchase list
        if (purchase != null) {
            val hasPurchase = subscriptionRepository.hasPurchase(purchase)
            // hasPurchase is nullable, and null is handled like false, so an unknown answer leads
            // to verification.
            return if (hasPurchase == true) {
                sendStatusRequest(purchase)
            } else {
                sendVerifyRequest(purchase)
            }
        }

        // If the purchase does not exist in the list
        log(LogEvent.Message("Synced Success. Billing purchase list is empty."))
        // With no billing purchase, stored subscriptions are cleared so local data matches the
        // billing client.
        subscriptionRepository.clearSubscriptions()
        return SubscriptionSyncResult.Success(SubscriptionData.createEmpty())
    }

    private suspend fun sendStatusRequest(purchase: Purchase): SubscriptionSyncResult {
        val statusParams = createStatusParams(purchase)
        val statusFlow = subscriptionRepository.status(subscriptionParams = statusParams)

        // States other than Success and Failure map to null and are skipped. first suspends until
        // a Success or Failure arrives, and it throws NoSuchElementException if the flow ends
        // without one.
        return statusFlow.mapNotNull { result ->
            when (result) {
                is SubscriptionStatus.Failure -> {
                    // The error code is wrapped in a Throwable so it fits both the Failure result
                    // and the error log.
                    val throwable = Throwable("Subscription status failed: ${result.errorCode}")
                    log(
                        LogEvent.Error(
                            "Sync Failed.", throwable
                        )
                    )
                    SubscriptionSyncResult.Failure(
                        throwable,
                        SyncFailReason.BACKEND_SERVICE_ERROR
                    )
                }
                is SubscriptionStatus.Success -> {
                    log(
                        LogEvent.Message("Sync Success.")
                    )
                    SubscriptionSyncResult.Success(
                        result.data
                    )
                }
                else -> null
            }
        }.first()
    }

    private suspend fun sendVerifyRequest(purchase: Purchase): SubscriptionSyncResult {
        // The time is taken before the request is built and handed to the wrapper along with the
        // flow.
        val contextInitialTime = System.currentTimeMillis()
        val verifyRequest = generateVerifyRequest(purchase)
        val verificationFlow = subscriptionRepository.verify(
            purchaseRequest = verifyRequest
        )
        // The wrapper receives the verification flow, the start time and this controller; first
        // returns the first value it emits.
        return SubscriptionSyncControllerSendVerifyRequestInlinedMapNotNullClosure(
            verificationFlow,
            contextInitialTime,
            this
        ).first()
    }

    private suspend fun createStatusParams(purchase: Purchase): SubscriptionParams {
        // first throws NoSuchElementException when the purchase lists no products.
        return SubscriptionParams(
            productId = purchase.products.first(),
            purchaseToken = purchase.purchaseToken
        )
    }

    private suspend fun generateVerifyRequest(
        purchase: Purchase, purchaseParams: PurchaseInfo? = null
    ): PurchaseRequest {
        // purchaseProductId, the subscription detail fields and the A/B data all come from
        // purchaseParams, which sendVerifyRequest leaves null. A missing orderId becomes an empty
        // string.
        return PurchaseRequest(
            userId = userInfoProvider.getUserId(),
            packageName = appInfoProvider.getAppId(),
            subscriptionId = purchase.products.first(),
            purchaseToken = purchase.purchaseToken,
            purchaseOrderId = purchase.orderId.orEmpty(),
            purchaseTime = purchase.purchaseTime,
            purchaseProductId = purchaseParams?.productId,
            subscriptionDetail = SubscriptionSubDetail(
                subId = purchaseParams?.title,
                duration = purchaseParams?.duration,
                basePlanId = purchaseParams?.basePlanId,
                offerToken = purchaseParams?.offerToken
            ),
            subscriptionABTest = PurchaseInfoMapper.toSubscriptionABTest(purchaseParams)
        )
    }

    /**
     * Internal rather than private, so other code in the module holding this controller can log
     * through the same callback.
     */
    internal fun log(logEvent: LogEvent) {
        loggingCallback.log(event = logEvent)
    }

}
