/*
 * Turns the outcome of a billing purchase launch into a PurchaseProcessResult, checking successful
 * subscription purchases with the subscription repository. process maps the Canceled, Pending,
 * Error and Unknown launcher outcomes directly to matching results. For Success, it takes the
 * purchase with the latest purchaseTime, builds a PurchaseRequest from it and the launcher
 * request's PurchaseInfo, and verifies it. Verification waits on the repository's flow for the
 * first Success or Failure, then reports the elapsed seconds to analytics. All of this runs on the
 * IO dispatcher.
 */
package com.elvalia.payboxlib.controller.purchase.subs

import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.PurchaseProcessResult
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail
import com.elvalia.payboxlib.api.subs.repository.PurchaseRequest
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository
import com.elvalia.payboxlib.api.subs.repository.VerifyResult
import com.elvalia.payboxlib.client.purchase.launcher.LauncherRequest
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseInfo
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseInfoMapper
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseLauncher
import userinfo.UserInfoContractor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

internal class SubscriptionPurchaseProcessController(
    private val subscriptionRepository: SubscriptionRepository,
    private val userInfoContractor: UserInfoContractor,
) {
    /**
     * Only the purchase's first product ID is sent as subscriptionId, and a null orderId is sent
     * as an empty string; with null info, the product ID and every subscription detail field are
     * null.
     */
    private suspend fun generateVerifyRequest(purchase: Purchase, info: PurchaseInfo?): PurchaseRequest {
        return PurchaseRequest(
            userId = userInfoContractor.getUserId(),
            packageName = purchase.packageName,
            subscriptionId = purchase.products.first(),
            purchaseToken = purchase.purchaseToken,
            purchaseOrderId = purchase.orderId.orEmpty(),
            purchaseTime = purchase.purchaseTime,
            purchaseProductId = info?.productId,
            subscriptionDetail = SubscriptionSubDetail(
                subId = info?.title,
                duration = info?.duration,
                basePlanId = info?.basePlanId,
                offerToken = info?.offerToken
            ),
            subscriptionABTest = PurchaseInfoMapper.toSubscriptionABTest(info)
        )
    }

    suspend fun process(
        request: LauncherRequest,
        purchaseResult: PurchaseLauncher,
    ): PurchaseProcessResult {
        // Switching here also puts the repository verification and the flow collection on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            when (purchaseResult) {
                is PurchaseLauncher.Canceled -> {
                    PurchaseProcessResult.Canceled()
                }
                is PurchaseLauncher.Pending -> {
                    PurchaseProcessResult.Pending
                }
                is PurchaseLauncher.Error -> {
                    // The failure is returned as a value, not thrown, with the billing reason
                    // carried in the message.
                    PurchaseProcessResult.Failed(Throwable("Billing Purchase Failed: ${purchaseResult.reason}"))
                }
                is PurchaseLauncher.Unknown -> {
                    PurchaseProcessResult.Unknown
                }
                is PurchaseLauncher.Success -> {
                    // Only the most recent purchase is verified
                    sendVerifyRequest(generateVerifyRequest(purchaseResult.purchases.maxBy { it.purchaseTime }, request.info))
                }
            }
        }
    }

    private suspend fun sendVerifyRequest(request: PurchaseRequest): PurchaseProcessResult {
        // The start time is taken before collection begins, so the duration covers the whole wait;
        // for example, 2500 ms elapsed gives 2, since toSeconds truncates.
        val time = System.currentTimeMillis()
        // mapNotNull skips every other result type, and first() suspends until the first Success
        // or Failure arrives, then stops collecting.
        return subscriptionRepository.verify(request).mapNotNull { verifyResult ->
            val duration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - time).toInt()
            when (verifyResult) {
                is VerifyResult.Success -> {
                    SubscriptionPurchaseProcessControllerAnalytics.sendVerifySuccessEvent(duration)
                    PurchaseProcessResult.Verified.Data(data = verifyResult.data)
                }
                is VerifyResult.Failure -> {
                    SubscriptionPurchaseProcessControllerAnalytics.sendVerifyFailedEvent(duration)
                    PurchaseProcessResult.Failed(Throwable("Subscription Purchase Verification Failed"))
                }
                else -> {
                    // Returning null here makes mapNotNull drop this emission, so first() keeps
                    // waiting for a decisive result.
                    null
                }
            }
        }.first()
    }
}
