/*
 * Builds stored subscription records: Verified from the server's verify answer, or NotVerified
 * from the purchase the client sent.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify

import com.elvalia.payboxlib.api.subs.datasource.local.StatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.repository.PurchaseRequest

/**
 * Maps the server's verify answer to the stored record; a refused purchase is stored not verified.
 */
class VerifyRemoteDataMapper {
    fun toVerified(response: VerifyResponse.Success) = with(response.data) {
        // Matches status_name and sub_status_name against the enum constant names, so a name with
        // no matching constant is stored as null.
        SubscriptionData.Verified(
            invoiceToken = invoice_token,
            productId = product_id,
            userId = user_id,
            transactionId = transaction_id,
            mainStatusCode = main_status_code,
            statusType = StatusType.values().firstOrNull { it.name == status_name },
            subStatusType = SubStatusType.values().firstOrNull { it.name == sub_status_name },
            startDate = start_date,
            endDate = end_date
        )
    }

    /**
     * Keeps the purchase's own data, with purchaseToken as invoiceToken and subscriptionId as
     * productId, plus the order id and purchase time.
     */
    fun toNotVerified(request: PurchaseRequest) = SubscriptionData.NotVerified(
        invoiceToken = request.purchaseToken,
        productId = request.subscriptionId,
        userId = request.userId,
        orderId = request.purchaseOrderId,
        purchaseTime = request.purchaseTime
    )
}
