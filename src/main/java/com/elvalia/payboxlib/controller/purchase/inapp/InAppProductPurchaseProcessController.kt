/*
 * Turns the outcome of a billing purchase launch into a PurchaseProcessResult. A successful launch
 * is verified: the newest purchase is chosen, a request is built from the user id and that
 * purchase's package name, first product id and purchase token, and the repository's verify flow
 * is collected until its first Error or Success, which also sends an analytics event with the
 * elapsed seconds. Failed, canceled, pending and unknown launches map straight to matching results
 * without contacting the repository.
 */
package com.elvalia.payboxlib.controller.purchase.inapp

import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.PurchaseProcessResult
import com.elvalia.payboxlib.api.inapp.repository.InAppProductRepository
import com.elvalia.payboxlib.api.inapp.repository.InAppProductVerifyRequest
import com.elvalia.payboxlib.api.inapp.repository.VerifyResult
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import userinfo.UserInfoContractor
import java.util.concurrent.TimeUnit

internal class InAppProductPurchaseProcessController(
    private val inAppProductRepository: InAppProductRepository,
    private val userInfoProvider: UserInfoContractor
) {
    suspend fun process(purchaseResult: PurchaseLauncher): PurchaseProcessResult {
        // Every branch, including the repository collection and the analytics logging, runs on the
        // IO dispatcher; the caller resumes on its own context with the result.
        return withContext(Dispatchers.IO) {
            when (purchaseResult) {
                is PurchaseLauncher.Success -> {

                    // the most recent purchase is the one to verify
                    val latestPurchase = purchaseResult.purchases.maxBy { it.purchaseTime }

                    // maxBy above throws NoSuchElementException if purchases is empty, so a
                    // Success is expected to carry at least one purchase.
                    val request = generateVerifyRequest(latestPurchase)

                    sendVerifyRequest(request)
                }
                is PurchaseLauncher.Error -> {
                    // The launcher's reason survives only as text in the Throwable message.
                    PurchaseProcessResult.Failed(Throwable("Billing Purchase Failed: ${purchaseResult.reason}"))
                }
                is PurchaseLauncher.Canceled -> {
                    PurchaseProcessResult.Canceled()
                }
                is PurchaseLauncher.Pending -> {
                    PurchaseProcessResult.Pending
                }
                is PurchaseLauncher.Unknown -> {
                    PurchaseProcessResult.Unknown
                }
            }
        }
    }

    private suspend fun sendVerifyRequest(request: InAppProductVerifyRequest): PurchaseProcessResult {

        // Taken before the flow is collected, so the measured time covers the whole wait until
        // each emission.
        val startTimeMills = System.currentTimeMillis()

        return inAppProductRepository
            .verify(request)
            .mapNotNull {

                val endTimeMills = System.currentTimeMillis()
                // Converted to whole seconds by truncation, e.g. 2,999 ms gives 2.
                val durationInMillis = TimeUnit.MILLISECONDS.toSeconds(endTimeMills - startTimeMills).toInt()

                // Any other VerifyResult becomes null and is dropped by mapNotNull, so first()
                // keeps waiting; if the flow ends with neither Error nor Success, first() throws
                // NoSuchElementException.
                when (it) {
                    is VerifyResult.Error -> {
                        InAppProductPurchaseProcessControllerAnalytics.sendVerifyFailedEvent(durationInMillis)
                        PurchaseProcessResult.Verified.InAppProduct(it.data)
                    }
                    is VerifyResult.Success -> {
                        InAppProductPurchaseProcessControllerAnalytics.sendVerifySuccessEvent(durationInMillis)
                        PurchaseProcessResult.Verified.InAppProduct(it.data)
                    }
                    else -> null
                }
            }
            .first()
    }

    private suspend fun generateVerifyRequest(purchase: Purchase): InAppProductVerifyRequest {

        val userId = userInfoProvider.getUserId()

        val packageName = purchase.packageName
        // Only the first product id is sent; a purchase with no products makes first() throw.
        val productId = purchase.products.first()
        val purchaseToken = purchase.purchaseToken

        return InAppProductVerifyRequest(userId, packageName, productId, purchaseToken)
    }
}
