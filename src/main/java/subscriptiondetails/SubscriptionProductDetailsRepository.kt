package subscriptiondetails

import com.android.billingclient.api.SkuDetails
import com.elvalia.billinglib.SingleWrapper
import io.reactivex.Observable
import subscriptionproducts.AppSubscriptionSkuDetailsFactory

/**
 * The store's details of subscriptions, wrapped so that a failed fetch arrives as an error value.
 */
class SubscriptionProductDetailsRepository(
    private val skuDetailsFactory: AppSubscriptionSkuDetailsFactory
) {
    /**
     * A failed connect or query becomes SingleWrapper.error, so the stream emits exactly one
     * wrapper and completes without an error signal.
     */
    fun fetch(productIds: List<String>): Observable<SingleWrapper<List<SkuDetails>>> =
        skuDetailsFactory.create(productIds)
            .map { SingleWrapper.success(it) }
            .onErrorReturn { SingleWrapper.error(it) }
            .toObservable()
}
