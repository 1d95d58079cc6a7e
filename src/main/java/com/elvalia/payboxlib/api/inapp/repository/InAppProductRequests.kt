package com.elvalia.payboxlib.api.inapp.repository

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

/**
 * An in-app purchase to verify, as the billing client reported it.
 */
data class InAppProductVerifyRequest(
    val userId: String?,
    val packageName: String?,
    val productId: String,
    val purchaseToken: String
)

/**
 * The progress of a verification: Error keeps the not-verified record.
 */
sealed class VerifyResult {
    /**
     * Idle means no verification has started yet.
     */
    object Idle : VerifyResult()
    object Loading : VerifyResult()
    data class Success(val data: InAppProductData) : VerifyResult()
    /**
     * Even after a failure the caller gets a record to show.
     */
    data class Error(val exception: Throwable, val data: InAppProductData) : VerifyResult()
}

/**
 * The progress of a status check: Error keeps the last stored record.
 */
sealed class BackendResponse {
    /**
     * Idle means no status check has started yet.
     */
    object Idle : BackendResponse()
    object Loading : BackendResponse()
    data class Success(val data: InAppProductData) : BackendResponse()
    /**
     * Even after a failure the caller keeps its last known record.
     */
    data class Error(val data: InAppProductData, val exception: Throwable) : BackendResponse()
}
