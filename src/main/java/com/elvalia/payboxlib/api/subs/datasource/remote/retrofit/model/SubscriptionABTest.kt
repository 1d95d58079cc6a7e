/*
 * Pairs a nullable test id with a nullable test group id.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

data class SubscriptionABTest(
    val test_id: String?,
    val test_group_id: String?
)
