/*
 * Builds an API verify request from VerifyRequestData, sends it, and folds the reply, an
 * unsuccessful status or any Exception into a VerifyResponse.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify

import subscriptionapi.SubscriptionApi

class SubsVerifyRemoteDataSource(
    private val subscriptionAPI: SubscriptionApi
) {

    suspend fun verify(verifyRequestData: VerifyRequestData): VerifyResponse {
        return try {
            // The conversion sits inside the try, so a failure while building the request also
            // ends as VerifyResponse.Error.
            val request = verifyRequestData.toSubscriptionVerifyRequest()
            val response = subscriptionAPI.verify(
                request
            )
            if (response.isSuccessful) {
                response.body().toVerifyResponse()
            } else {
                // A reply outside the 2xx range is reported through its HTTP status message.
                VerifyResponse.Error(IllegalStateException(response.message()))
            }
        } catch (e: Exception) {
            VerifyResponse.Error(e)
        }
    }
}
