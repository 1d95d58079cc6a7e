/*
 * Nullable credit counts for in use, remaining and total, with no consistency check.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

data class InAppProductCreditStatus(
    val in_use: Int?,
    val remaining: Int?,
    val total: Int?
)
