/*
 * Carries the server's answer about an in-app purchase. The mapper turns a response body into
 * Success or Failure, and toInAppProductData turns a Success into the stored record.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.status

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProduct
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductStatusDataResponse
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductStatusResponse

/**
 * An in-app purchase the server is asked about.
 */
data class InAppStatusRemoteRequest(val transactionId: String?, val productId: String?, val purchaseToken: String?)

sealed class InAppStatusResult {
    data class Success(val response: InAppProductStatusResponse) : InAppStatusResult()
    data class Failure(val exception: Throwable) : InAppStatusResult()
}

object InAppProductStatusMapper {
    /**
     * A null body and a body with null data both give Failure with "Empty status response.", so
     * callers only branch on the result type.
     */
    fun map(body: InAppProductStatusDataResponse?): InAppStatusResult =
        body?.data?.let { InAppStatusResult.Success(it) }
            ?: InAppStatusResult.Failure(IllegalStateException("Empty status response."))
}

/**
 * The server's status as the stored record: verified while it names the product.
 */
fun InAppStatusResult.Success.toInAppProductData(): InAppProductData =
    response.product_id?.let {
        // When a product id is present, credit.total becomes productQuantity and credit.remaining
        // becomes productCount. Without a product id the record is NotVerified, keeping the
        // invoice token and the null id.
        InAppProductData.Verified(
            InAppProduct(
                productId = it,
                purchaseToken = response.invoice_token,
                productQuantity = response.credit?.total,
                productCount = response.credit?.remaining
            )
        )
    } ?: InAppProductData.NotVerified(response.invoice_token, response.product_id)
