package subscriptionproducts

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.elvalia.billinglib.client.BillingClientProvider
import com.elvalia.billinglib.client.querySkuDetails
import io.reactivex.Single

/**
 * Fetches the store's details of the app's subscriptions once the subscription client is connected.
 */
class AppSubscriptionSkuDetailsFactory(
    private val billingClientProvider: BillingClientProvider
) {
    /**
     * andThen starts the SUBS query only after connect completes. A failed connect fails the
     * Single without any query.
     */
    fun create(productIds: List<String>): Single<List<SkuDetails>> =
        billingClientProvider.connect()
            .andThen(billingClientProvider.querySkuDetails(productIds, BillingClient.SkuType.SUBS))
}
