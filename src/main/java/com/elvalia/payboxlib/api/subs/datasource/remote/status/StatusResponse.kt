package com.elvalia.payboxlib.api.subs.datasource.remote.status

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionStatusResponse
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionStatusResponseData

/**
 * The server's answer to a status request.
 */
sealed class StatusResponse {
    data class Success(val data: SubscriptionStatusResponseData) : StatusResponse()
    /**
     * Open so that Error is a Failure too: a when must test Error before Failure, or the Error
     * branch is never reached. Error's errorCode is always null.
     */
    open class Failure(val errorCode: Int?) : StatusResponse()
    class Error(val exception: Throwable) : Failure(null)
}

/**
 * An answer without data is not a status.
 */
fun SubscriptionStatusResponse?.toStatusResponseSuccess(): StatusResponse =
    this?.data?.let { StatusResponse.Success(it) } ?: StatusResponse.Error(IllegalStateException("Empty status response."))
