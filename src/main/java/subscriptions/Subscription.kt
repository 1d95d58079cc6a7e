package subscriptions

import com.android.billingclient.api.SkuDetails

/**
 * One subscription plan as the store describes it.
 */
data class Subscription(
    val skuDetail: SkuDetails
)
