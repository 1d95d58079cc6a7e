package com.elvalia.payboxlib.api.subs.datasource.remote.verify

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyResponse
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyResponseData

/**
 * The server's answer to a verify request: the verified subscription, or a failure (with the server's code, or the
 * error that kept the request from an answer).
 */
sealed class VerifyResponse {
    data class Success(val data: SubscriptionVerifyResponseData) : VerifyResponse()
    /**
     * Open so that Error is a Failure too: a when must test Error before Failure, or the Error
     * branch is never reached.
     */
    open class Failure(val errorCode: Int?) : VerifyResponse()
    class Error(val exception: Throwable) : Failure(null)
}

/**
 * An answer without data is not a verification.
 */
fun SubscriptionVerifyResponse?.toVerifyResponse(): VerifyResponse =
    this?.data?.let { VerifyResponse.Success(it) } ?: VerifyResponse.Error(IllegalStateException("Empty verify response."))
