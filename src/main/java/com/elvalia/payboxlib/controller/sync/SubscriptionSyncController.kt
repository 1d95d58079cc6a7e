package com.elvalia.payboxlib.controller.sync

import appinfo.AppInfoProvider
import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionABTest
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail
import com.elvalia.payboxlib.api.subs.repository.PurchaseRequest
import com.elvalia.payboxlib.api.subs.repository.SubscriptionParams
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository
import com.elvalia.payboxlib.api.subs.repository.SubscriptionStatus
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.fetcher.PurchaseFetchResult
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseParams
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseParamsMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import logging.LogEvent
import logging.LoggingCallback
import userinfo.UserInfoProvider

class SubscriptionSyncController(
    private val billingClientController: BillingClientController,
    private val subscriptionRepository: SubscriptionRepository,
    private val userInfoProvider: UserInfoProvider,
    private val appInfoProvider: AppInfoProvider,
    private val loggingCallback: LoggingCallback
) {

    suspend fun sync(): SubscriptionSyncResult {
        loggingCallback.log(LogEvent.Message("Sync started."))
        // Fetch purchases
        val fetchResult =
            billingClientController.fetchPurchases(productType = ProductType.SUBSCRIPTION)
        // A billing failure returns at once, leaving stored subscriptions untouched. Only a
        // successful but empty fetch clears them.
        val purchaseList = when (fetchResult) {
            is PurchaseFetchResult.Failure -> {
                loggingCallback.log(
                    LogEvent.Failure(
                        message = "Billing product fetch failed.", throwable = fetchResult.throwable
                    )
                )
                return SubscriptionSyncResult.Failure(
                    throwable = fetchResult.throwable,
                    syncFailReason = SyncFailReason.BILLING_CLIENT_ERROR
                )
            }
            is PurchaseFetchResult.Success -> {
                fetchResult.purchases
            }
        }

        // Only one subscription is synced: the purchase with the largest e() value. Purchases tied
        // on that value resolve to the first one in the list, and an empty list gives null.
        val purchase = purchaseList.maxByOrNull { it.e() }

        // If purchase exists in the purchase list
        if (purchase != null) {
            val hasPurchase = subscriptionRepository.hasPurchase(purchase)
            // A null answer from hasPurchase counts as unknown, so the purchase goes through
            // verification rather than a status request.
            return if (hasPurchase == true) {
                sendStatusRequest(purchase)
            } else {
                sendVerifyRequest(purchase)
            }
        }

        // If the purchase does not exist in the list
        log(LogEvent.Message("Synced Success. Billing purchase list is empty."))
        // An empty billing list means the device holds no subscription, so locally stored
        // subscriptions are cleared before reporting success with empty data.
        subscriptionRepository.clearSubscriptions()
        return SubscriptionSyncResult.Success(SubscriptionData.empty())
    }

    private suspend fun sendStatusRequest(purchase: Purchase): SubscriptionSyncResult {
        val statusParams = createStatusParams(purchase)
        val statusFlow = subscriptionRepository.status(statusParams = statusParams)

        // The status flow may emit other SubscriptionStatus values before a result. These map to
        // null and are skipped, so first() suspends until a Failure or Success arrives. It throws
        // if the flow completes without either.
        return statusFlow.mapNotNull { result ->
            when (result) {
                is SubscriptionStatus.Failure -> {
                    log(
                        LogEvent.Failure(
                            message = "Sync Failed.", throwable = result.throwable
                        )
                    )
                    SubscriptionSyncResult.Failure(
                        throwable = result.throwable,
                        syncFailReason = SyncFailReason.BACKEND_SERVICE_ERROR
                    )
                }
                is SubscriptionStatus.Success -> {
                    log(
                        LogEvent.Message("Sync Success.")
                    )
                    SubscriptionSyncResult.Success(
                        subscriptionResponse = result.data
                    )
                }
                else -> null
            }
        }.first()
    }

    private suspend fun sendVerifyRequest(purchase: Purchase): SubscriptionSyncResult {
        // The start time is taken before the verify request is built and handed to the mapping
        // step together with the flow.
        val contextInitialTime = System.currentTimeMillis()
        val verifyRequest = generateVerifyRequest(purchase)
        val verificationFlow = subscriptionRepository.verify(
            purchaseRequest = verifyRequest
        )
        // Emissions from the verify flow are mapped to a sync result, and only the first mapped
        // value is returned.
        return SubscriptionSyncControllerSendVerifyRequestInlinedMapNotNullClosure(
            verificationFlow,
            contextInitialTime,
            this
        ).first()
    }

    private suspend fun createStatusParams(purchase: Purchase): SubscriptionParams {
        return SubscriptionParams(
            subscriptionToken = purchase.purchaseToken,
            packageName = appInfoProvider.getPackageName()
        )
    }

    private suspend fun generateVerifyRequest(
        purchase: Purchase, purchaseParams: PurchaseParams? = null
    ): PurchaseRequest {
        return PurchaseRequest(
            subscriberId = userInfoProvider.getUserId(),
            appId = appInfoProvider.getAppId(),
            subscriptionId = purchase.products.first(),
            subscriptionToken = purchase.purchaseToken,
            developerPayload = purchase.a() ?: "",
            purchaseTime = purchase.e(),
            invoiceToken = purchaseParams?.invoiceToken,
            subscriptionSubDetail = SubscriptionSubDetail(
                subscriptionId = purchaseParams?.subscriptionId,
                price = purchaseParams?.price,
                currency = purchaseParams?.currency,
                period = purchaseParams?.period
            ),
            subscriptionABTest = PurchaseParamsMapper.toSubscriptionABTest(purchaseParams)
        )
    }

    private fun log(logEvent: LogEvent) {
        loggingCallback.log(event = logEvent)
    }

}
