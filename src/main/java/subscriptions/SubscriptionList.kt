package subscriptions

/**
 * The subscription plans one fetch returned.
 */
data class SubscriptionList(
    val subscriptions: List<Subscription>
)
