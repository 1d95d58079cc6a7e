/*
 * Names each offered plan by store product id and period; the companion factories build the four
 * known plans.
 */
package subscriptionproducts

import com.elvalia.billinglib.datasource.products.subscriptions.SubscriptionType

/**
 * A subscription the app offers: its store product id and its period.
 */
data class SubscriptionProduct(
    val productId: String,
    val subscriptionType: SubscriptionType
) {
    companion object {
        fun weekly() = SubscriptionProduct("weekly", SubscriptionType.WEEKLY)

        fun monthly() = SubscriptionProduct("monthly", SubscriptionType.MONTHLY)

        fun yearly3DaysFreeTrial() = SubscriptionProduct("yearly_3_days_free_trial", SubscriptionType.YEARLY)

        /**
         * This and the trial plan are both YEARLY, so only productId tells them apart.
         */
        fun yearlyDiscounted() = SubscriptionProduct("yearly_discounted", SubscriptionType.YEARLY)
    }
}
