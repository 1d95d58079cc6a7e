package com.elvalia.billinguilib.events

/**
 * Where the subscription screen was opened from (sent with its events).
 */
data class SubscriptionLaunchType(val value: String)
