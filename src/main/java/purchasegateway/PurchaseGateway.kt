package purchasegateway

import com.elvalia.billinglib.repository.purchased.inapps.InAppPurchasedRepository
import com.elvalia.billinglib.repository.purchased.subscriptions.SubscriptionsPurchasedRepository
import io.reactivex.Observable
import io.reactivex.Single
import subscriptionproducts.SubscriptionProduct

/**
 * Answers whether the user owns something: an in-app product, or any of the app's subscriptions.
 */
internal class PurchaseGateway(
    private val appSubscriptions: List<SubscriptionProduct>,
    private val inAppPurchasedRepository: InAppPurchasedRepository,
    private val subscriptionsPurchasedRepository: SubscriptionsPurchasedRepository
) {
    /**
     * The ids come from the list passed in, not from appSubscriptions.
     */
    fun isSubscriber(subscriptions: List<SubscriptionProduct>): Observable<Boolean> =
        subscriptionsPurchasedRepository.isSubscribed(subscriptions.map { it.productId }).toObservable()

    /** True when the product is owned or the user holds one of the app's subscriptions. */
    fun isItemPurchased(productId: String): Observable<Boolean> =
        Single.zip(
            inAppPurchasedRepository.isItemPurchased(productId),
            subscriptionsPurchasedRepository.isSubscribed(appSubscriptions.map { it.productId })
        ) { owned, subscribed -> owned || subscribed }.toObservable()
}
