/*
 * Reconciles the device's in-app purchases with a backend service and returns one sync result.
 * `sync` asks the billing client for in-app purchases and keeps only the newest one. It then takes
 * one of three paths: verify a new purchase, check the status of an already stored purchase or
 * cached token, or clear local data when neither exists. The backend calls return flows, and each
 * is reduced to the first result it produces. Log events go to the optional listener and are
 * dropped when it is null.
 */
package com.elvalia.payboxlib.controller.sync

import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.inapp.repository.BackendResponse
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepository
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductStatusRequest
import com.elvalia.payboxlib.api.inapp.repository.InAppProductVerifyRequest
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.fetcher.PurchaseFetchResult
import logging.LogEvent
import logging.LoggingCallback
import userinfo.UserInfoContractor
import appinfo.AppInfoProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

internal class InAppProductSyncController(
    private val billingClient: BillingClientController,
    private val repository: InAppProductRepository,
    private val userInfoProvider: UserInfoContractor,
    private val appInfoProvider: AppInfoProvider,
    private val listener: LoggingCallback?
) {
    /**
     * Returns null without logging when no listener was supplied.
     */
    internal fun postEvent(logEvent: LogEvent) = listener?.log(logEvent)

    suspend fun sync(): InAppProductSyncResult {
        postEvent(LogEvent.Message("In App Product: Sync Started."))
        val purchaseResult = billingClient.purchases(ProductType.IN_APP)
        return when (purchaseResult) {
            is PurchaseFetchResult.Error -> {
                postEvent(LogEvent.Error("In App Product: Sync failed.", purchaseResult.error))
                InAppProductSyncResult.Failure(purchaseResult.error, SyncFailReason.BILLING_CLIENT_ERROR)
            }
            is PurchaseFetchResult.Success -> {
                // Only the newest purchase is synced, so with purchase times 1000 and 2000 the one
                // at 2000 wins and the other is ignored; an empty list gives null.
                val fetchedProduct = purchaseResult.purchases.maxByOrNull { it.purchaseTime }

                if (fetchedProduct == null) {
                    postEvent(LogEvent.Message("In App Product: Syncing, product list is empty."))
                    // Even with no purchase on the device, a cached token still goes to the
                    // backend for a status check. Local data is cleared and an empty product
                    // returned only when both the purchase and the token are absent.
                    val storedToken = repository.getCachedProduct().token
                    if (storedToken != null) {
                        postEvent(LogEvent.Message("In App Product: Syncing, Checking status with verified token."))
                        sendStatusRequest()
                    } else {
                        postEvent(LogEvent.Message("In App Product: Sync success, clearing local data."))
                        repository.clearInAppProduct()
                        InAppProductSyncResult.Success(InAppProductData.empty())
                    }
                } else {
                    postEvent(LogEvent.Message("In App Product: Syncing, has unconsumed purchase"))
                    // A purchase already held by the repository is not verified again, only its
                    // status is checked.
                    if (repository.isPurchaseStored(fetchedProduct)) {
                        postEvent(LogEvent.Message("In App Product: Syncing, already verified, checking status."))
                        sendStatusRequest()
                    } else {
                        postEvent(LogEvent.Message("In App Product: Syncing, verifying.."))
                        sendVerifyRequest(fetchedProduct)
                    }
                }
            }
        }
    }

    internal suspend fun sendVerifyRequest(purchase: Purchase): InAppProductSyncResult {
        // The time is taken before the request is built, so the suspending user-id lookup falls
        // inside the measured span.
        val requestStartTime = System.currentTimeMillis()
        val request = generateVerifyRequest(purchase)
        // `first()` suspends until the flow emits and throws `NoSuchElementException` if it
        // completes without emitting anything.
        return InAppProductSyncControllerSendVerifyRequestInlinedMapNotNullClosure(repository.verify(request), requestStartTime, this).first()
    }

    /**
     * `products.single()` throws when the purchase holds zero or more than one product id.
     */
    internal suspend fun generateVerifyRequest(purchase: Purchase): InAppProductVerifyRequest {
        return InAppProductVerifyRequest(
            userId = userInfoProvider.getUserId(),
            packageName = purchase.packageName,
            productId = purchase.products.single(),
            purchaseToken = purchase.purchaseToken
        )
    }

    internal suspend fun sendStatusRequest(): InAppProductSyncResult {
        val verifiedPurchaseToken = repository.getCachedProduct().token
        // The token is read again here rather than passed in. When `sync` reaches this for a
        // stored purchase that has no cached token, local data is cleared and an illegal-state
        // failure is returned.
        if (verifiedPurchaseToken == null) {
            repository.clearInAppProduct()
            return InAppProductSyncResult.Failure(Exception("checkStatus: Purchase token is empty"), SyncFailReason.ILLEGAL_STATE_ERROR)
        }
        // `first()` takes the first response that maps to a result.
        return repository
            .getStatus(
                InAppProductStatusRequest(verifiedPurchaseToken, appInfoProvider.getAppVersion(), appInfoProvider.getPackageName())
            )
            .mapNotNull {
                // Responses that are neither Error nor Success map to null and are skipped by
                // `mapNotNull`, so `first()` keeps waiting for a definitive response.
                when (it) {
                    is BackendResponse.Error -> {
                        postEvent(LogEvent.Error("In App Product: Sync failed.", it.exception))
                        InAppProductSyncResult.Failure(it.exception, SyncFailReason.BACKEND_SERVICE_ERROR)
                    }
                    is BackendResponse.Success -> {
                        postEvent(LogEvent.Message("In App Product: Sync success."))
                        InAppProductSyncResult.Success(it.data)
                    }
                    else -> null
                }
            }
            .first()
    }
}
