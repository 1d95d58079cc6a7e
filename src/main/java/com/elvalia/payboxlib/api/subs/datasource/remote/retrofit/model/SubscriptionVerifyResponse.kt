/*
 * Holds the nullable data payload of a subscription verification response.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

data class SubscriptionVerifyResponse(
    val data: SubscriptionVerifyResponseData?
)
