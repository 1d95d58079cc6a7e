/*
 * Status reply fields, all nullable, with credit counts nested in InAppProductCreditStatus.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

data class InAppProductStatusResponse(
    val user_id: String?,
    val invoice_token: String?,
    val transaction_id: String?,
    val product_id: String?,
    val credit: InAppProductCreditStatus?
)
