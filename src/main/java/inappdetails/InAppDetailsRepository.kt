package inappdetails

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.elvalia.billinglib.SingleWrapper
import com.elvalia.billinglib.client.querySkuDetails
import io.reactivex.Observable
import retention.PurchasedRetentionPolicy

/**
 * The store's details of in-app products, wrapped so that a failed fetch arrives as an error value.
 */
class InAppDetailsRepository(
    private val retentionPolicy: PurchasedRetentionPolicy
) {
    fun fetchInAppDetails(productIds: List<String>): Observable<SingleWrapper<List<SkuDetails>>> {
        val provider = retentionPolicy.billingClientProvider
        // The query runs only after connect completes. A failed connection or query becomes
        // SingleWrapper.error, so the stream never ends in onError.
        return provider.connect()
            .andThen(provider.querySkuDetails(productIds, BillingClient.SkuType.INAPP))
            .map { SingleWrapper.success(it) }
            .onErrorReturn { SingleWrapper.error(it) }
            .toObservable()
    }
}
