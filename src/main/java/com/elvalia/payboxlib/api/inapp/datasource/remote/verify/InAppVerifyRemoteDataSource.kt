package com.elvalia.payboxlib.api.inapp.datasource.remote.verify

import inappapi.InAppProductApi

/**
 * Remote data source for verifying in-app purchases with the server.
 *
 * This class encapsulates the remote operation of sending verification data
 * to the backend via [InAppProductApi].
 *
 * @property inAppProductAPI Implementation of the in-app product verification API.
 */
class InAppVerifyRemoteDataSource(
    private val inAppProductAPI: InAppProductApi,
) {
    /**
     * Verifies an in-app purchase by sending a request to the remote server.
     *
     * @param lookUpData Contains the data required for server-side verification.
     *
     * @return A [InAppVerifyResult] indicating the result of the request
     */
    suspend fun verify(lookUpData: InAppVerifyRemoteRequest): InAppVerifyResult {
        // The request is mapped to the API's wire type before it is sent.
        val request = InAppProductVerifyMapper.toRequest(lookUpData)
        val response = inAppProductAPI.verify(request)

        // Only a successful HTTP status reaches the mapper; a null body is handed to it unchanged.
        return if (response.isSuccessful) {
            InAppProductVerifyMapper.toResult(response.body())
        } else {
            // A non-success response is returned as a Failure with the HTTP message, not thrown.
            InAppVerifyResult.Failure(IllegalStateException(response.message()))
        }
    }
}
