package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

/**
 * Snake_case property names are the JSON keys; renaming any silently drops that field.
 */
data class SubscriptionSubDetail(
    val source: String? = null,
    val session_index: Int? = null,
    val paywall_id: String? = null,
    val filter: String? = null,
    val user_gender: String? = null,
    val user_age: String? = null,
    val user_interest: String? = null,
    val user_frequency: String? = null,
    // The offer a purchase was made on, as the subscription purchase controller sends it.
    val subId: String? = null,
    val duration: String? = null,
    val basePlanId: String? = null,
    val offerToken: String? = null
)
