/*
 * Wraps a single nullable data object that holds the subscription status fields.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

data class SubscriptionStatusResponse(
    val data: SubscriptionStatusResponseData?
)
