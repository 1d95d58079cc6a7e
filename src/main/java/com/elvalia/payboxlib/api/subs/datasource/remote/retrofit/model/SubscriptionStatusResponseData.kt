/*
 * Holds one subscription record: its ids, a main status code, status and sub-status name/code
 * pairs, a renew count, and Long start, end, created and updated values.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

data class SubscriptionStatusResponseData(
    val user_id: String?,
    val invoice_token: String?,
    val transaction_id: String?,
    val product_id: String?,
    val main_status_code: Float?,
    val status: SubscriptionStatus?,
    val sub_status: SubscriptionStatus?,
    val renew_count: Long?,
    val start_date: Long?,
    val end_date: Long?,
    val created_at: Long?,
    val updated_at: Long?
)
