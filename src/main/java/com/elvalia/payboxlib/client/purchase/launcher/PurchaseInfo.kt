package com.elvalia.payboxlib.client.purchase.launcher

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionABTest

/**
 * The offer a subscription purchase was made on, and the A/B test group the paywall came from, when any.
 */
data class PurchaseInfo(
    val productId: String?,
    val title: String? = null,
    val duration: String? = null,
    val basePlanId: String? = null,
    val offerToken: String? = null,
    val testId: String? = null,
    val testGroupId: String? = null
)

/**
 * The A/B test is built only when a test id is known; a group id without a test id is dropped.
 */
object PurchaseInfoMapper {
    fun toSubscriptionABTest(info: PurchaseInfo?): SubscriptionABTest? =
        info?.testId?.let { SubscriptionABTest(test_id = it, test_group_id = info.testGroupId) }
}
