package com.elvalia.billinglib.datasource.products.subscriptions

/**
 * The billing period of a subscription.
 */
enum class SubscriptionType {
    WEEKLY,
    MONTHLY,
    SIX_MONTHLY,
    YEARLY
}
