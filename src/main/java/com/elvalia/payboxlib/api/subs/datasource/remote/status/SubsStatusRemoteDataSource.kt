/*
 * Asks the subscription API for the status of one product and purchase token, and turns every
 * outcome into a StatusResponse, so exceptions are returned rather than thrown.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status

import subscriptionapi.SubscriptionApi

class SubsStatusRemoteDataSource(
    private val subscriptionAPI: SubscriptionApi
) {

    suspend fun status(requestData: StatusRequest): StatusResponse {
        return try {
            val response = subscriptionAPI.status(
                requestData.productId,
                requestData.purchaseToken
            )
            if (response.isSuccessful) {
                // The body is passed on as returned, with no null check here.
                response.body().toStatusResponseSuccess()
            } else {
                // A reply outside the 2xx range becomes an Error that carries the HTTP status
                // message.
                StatusResponse.Error(IllegalStateException(response.message()))
            }
        } catch (e: Exception) {
            StatusResponse.Error(e)
        }
    }
}
