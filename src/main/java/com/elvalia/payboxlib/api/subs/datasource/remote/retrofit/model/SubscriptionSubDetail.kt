package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

/**
 * Snake_case property names are the JSON keys; renaming any silently drops that field.
 */
data class SubscriptionSubDetail(
    val source: String?,
    val session_index: Int?,
    val paywall_id: String?,
    val filter: String?,
    val user_gender: String?,
    val user_age: String?,
    val user_interest: String?,
    val user_frequency: String?
)
