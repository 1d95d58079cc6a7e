package com.elvalia.payboxlib.client.product

/**
 * The kind of store product: a one-time in-app product or a subscription.
 */
enum class ProductType {
    /**
     * BillingProductTypeMapper maps these to the billing client's kinds.
     */
    IN_APP,
    SUBSCRIPTION
}
