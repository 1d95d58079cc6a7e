package subscriptions

import com.elvalia.billinglib.Kasa
import com.elvalia.billinglib.SingleWrapper
import io.reactivex.Observable

/**
 * Fetches subscription plans from billing: the given products, or all the app's subscriptions when none are given.
 */
class SubscriptionDataSource(
    private val billing: Kasa
) {
    fun fetchSubscriptions(productIds: List<String>?): Observable<SingleWrapper<SubscriptionList>> {
        // Only null falls back to all the app's subscriptions. An empty list is passed on as is.
        val ids = productIds ?: billing.getAppSubscriptions().map { it.productId }
        return billing.getSubscriptionSkuDetails(ids).map { result ->
            if (result.isSuccessful()) {
                // A success with null data gives an empty plan list.
                SingleWrapper.success(SubscriptionList(result.data.orEmpty().map { Subscription(it) }))
            } else {
                // A failure that carries no error of its own still reaches the caller as an error.
                SingleWrapper.error(result.error ?: IllegalStateException("No subscriptions"))
            }
        }
    }
}
