/*
 * Maps a successful status answer to SubscriptionData.Verified, copying its fields one by one.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status

import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

/**
 * Maps the server's status answer to the stored record.
 */
class StatusRemoteDataMapper {
    fun toSubscriptionData(response: StatusResponse.Success) = with(response.data) {
        // Status and sub-status are matched by enum constant name. A null or unknown name gives
        // null instead of the exception that valueOf would throw.
        SubscriptionData.Verified(
            invoiceToken = invoice_token,
            productId = product_id,
            userId = user_id,
            transactionId = transaction_id,
            mainStatusCode = main_status_code,
            statusType = StatusType.values().firstOrNull { it.name == status?.name },
            subStatusType = SubStatusType.values().firstOrNull { it.name == sub_status?.name },
            startDate = start_date,
            endDate = end_date
        )
    }
}
