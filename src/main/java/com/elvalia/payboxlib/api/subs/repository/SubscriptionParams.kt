package com.elvalia.payboxlib.api.subs.repository

/**
 * Which subscription purchase a status check is for.
 */
data class SubscriptionParams(val productId: String?, val purchaseToken: String?)
