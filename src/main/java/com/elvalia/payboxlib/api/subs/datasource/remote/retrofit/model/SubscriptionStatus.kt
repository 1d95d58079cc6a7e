/*
 * Pairs a nullable status name with a nullable Float code.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

data class SubscriptionStatus(
    val name: String?,
    val code: Float?
)
