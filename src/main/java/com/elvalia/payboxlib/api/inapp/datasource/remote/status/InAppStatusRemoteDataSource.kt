package com.elvalia.payboxlib.api.inapp.datasource.remote.status

import inappapi.InAppProductApi

/**
 * Remote data source for retrieving in-app product status.
 *
 * This data source interacts with the remote API to check the status of a product
 * and maps the response to the appropriate domain model.
 *
 * @param inAppProductAPI Implementation of [InAppProductApi] used to make network requests.
 */
class InAppStatusRemoteDataSource(
    private val inAppProductAPI: InAppProductApi,
) {

    /**
     * Performs a remote status query for the given in-app product.
     *
     * @param request Request object containing product ID, transaction ID, and purchase token.
     * @return [InAppStatusResult] result containing the current status of the product.
     */
    suspend fun status(request: InAppStatusRemoteRequest): InAppStatusResult {
        // Arguments are passed by name, so their order here need not match the API signature.
        val response = inAppProductAPI.status(
            transactionId = request.transactionId,
            productId = request.productId,
            purchaseToken = request.purchaseToken,
        )

        // Only a successful HTTP status reaches the mapper; the body may still be null and is
        // passed through as is.
        return if (response.isSuccessful) {
            InAppProductStatusMapper.map(response.body())
        } else {
            // An unsuccessful HTTP status becomes a Failure result carrying the response message
            // instead of being thrown.
            InAppStatusResult.Failure(IllegalStateException(response.message()))
        }
    }
}
