package com.elvalia.payboxlib.api.subs.repository

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionABTest
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.VerifyRequestData

/**
 * A subscription purchase to verify, as the billing client reported it.
 */
data class PurchaseRequest(
    val userId: String?,
    val packageName: String?,
    val subscriptionId: String,
    val purchaseToken: String,
    val purchaseOrderId: String,
    val purchaseTime: Long,
    val purchaseProductId: String? = null,
    val subscriptionDetail: SubscriptionSubDetail? = null,
    val subscriptionABTest: SubscriptionABTest? = null
)

/**
 * The verify request for a purchase; the package name is the app id.
 */
internal fun toRequestData(purchaseRequest: PurchaseRequest) = VerifyRequestData(
    userId = purchaseRequest.userId,
    appId = purchaseRequest.packageName,
    subscriptionId = purchaseRequest.subscriptionId,
    purchaseToken = purchaseRequest.purchaseToken,
    subsDetail = purchaseRequest.subscriptionDetail,
    abTest = purchaseRequest.subscriptionABTest
)
