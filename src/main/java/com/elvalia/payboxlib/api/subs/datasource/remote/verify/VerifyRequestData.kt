/*
 * Holds a subscription verify request in the app's field names and converts it to the server's
 * snake_case model.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionABTest
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionSubDetail
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyRequest

/**
 * What a subscription purchase is verified with; the purchase token goes as the client device token.
 */
data class VerifyRequestData(
    val userId: String?,
    val appId: String?,
    val subscriptionId: String?,
    val purchaseToken: String?,
    val mmpId: String? = null,
    val subsDetail: SubscriptionSubDetail? = null,
    val abTest: SubscriptionABTest? = null
) {
    /**
     * Only purchaseToken changes meaning in the name, becoming client_device_token. mmpId,
     * subsDetail and abTest stay null unless the caller sets them.
     */
    fun toSubscriptionVerifyRequest() = SubscriptionVerifyRequest(
        user_id = userId,
        app_id = appId,
        subscription_id = subscriptionId,
        client_device_token = purchaseToken,
        mmp_id = mmpId,
        subs_detail = subsDetail,
        ab_test = abTest
    )
}
