package com.elvalia.billinglib

/**
 * How a purchase flow ended.
 */
enum class PurchaseResult {
    /**
     * PURCHASED only when the flow's purchase list holds the product in the purchased state.
     */
    PURCHASED,
    CANCELLED,
    ALREADY_OWNED,
    ERROR
}
