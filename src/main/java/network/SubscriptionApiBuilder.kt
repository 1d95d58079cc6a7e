package network

import com.elvalia.payboxlib.PayBoxEnvironment
import subscriptionapi.SubscriptionApi

/**
 * Builds the subscription client on the verification server's address (the setting HttpClientBuilder reads).
 */
class SubscriptionApiBuilder {
    /**
     * A new Retrofit on each call, reading the system property again.
     */
    fun build(payBoxEnvironment: PayBoxEnvironment?): SubscriptionApi =
        HttpClientBuilder().retrofit().create(SubscriptionApi::class.java)
}
