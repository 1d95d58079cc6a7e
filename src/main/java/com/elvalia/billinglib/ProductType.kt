package com.elvalia.billinglib

/**
 * Which billing client a purchase goes through.
 */
enum class ProductType {
    /**
     * In-app products and subscriptions are stored in separate tables.
     */
    IN_APP,
    SUBSCRIPTION
}
