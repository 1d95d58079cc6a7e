/*
 * Converts an in-app verify request into the server's request model, and the server's reply into
 * Success or Failure.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.verify

import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductVerifyDataResponse
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductVerifyRequest
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductVerifyResponse

/**
 * An in-app purchase to verify, with the product's price when the store listed it.
 */
data class InAppVerifyRemoteRequest(
    val userId: String?,
    val packageName: String?,
    val productId: String?,
    val purchaseToken: String?,
    val amount: Double?,
    val currencyCode: String?,
    val countryInfo: String?
)

sealed class InAppVerifyResult {
    data class Success(val response: InAppProductVerifyResponse) : InAppVerifyResult()
    data class Failure(val exception: Throwable) : InAppVerifyResult()
}

object InAppProductVerifyMapper {
    /**
     * Fields are renamed: packageName becomes appId, purchaseToken is sent as clientDeviceToken,
     * amount as price, currencyCode as currency and countryInfo as country. Null values pass
     * through unchanged.
     */
    fun toRequest(request: InAppVerifyRemoteRequest) = InAppProductVerifyRequest(
        userId = request.userId,
        appId = request.packageName,
        productId = request.productId,
        clientDeviceToken = request.purchaseToken,
        price = request.amount,
        currency = request.currencyCode,
        country = request.countryInfo
    )

    /**
     * A null body or null data gives Failure with "Empty verify response." instead of a null
     * result.
     */
    fun toResult(body: InAppProductVerifyDataResponse?): InAppVerifyResult =
        body?.data?.let { InAppVerifyResult.Success(it) }
            ?: InAppVerifyResult.Failure(IllegalStateException("Empty verify response."))
}
