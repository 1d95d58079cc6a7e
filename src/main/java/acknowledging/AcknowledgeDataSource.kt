/*
 * Wraps the billing client's callback-based acknowledgePurchase in a Completable that completes on
 * an OK response code and otherwise fails with an IllegalStateException carrying the store's debug
 * message.
 */
package acknowledging

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.elvalia.billinglib.client.BillingClientProvider
import io.reactivex.Completable

/**
 * Tells the store that a purchase was granted (an unacknowledged purchase is refunded by the store).
 */
class AcknowledgeDataSource(
    private val billingClientProvider: BillingClientProvider
) {
    /**
     * Nothing is sent until subscription, and each subscription sends its own request.
     */
    fun acknowledge(purchaseToken: String): Completable = Completable.create { emitter ->
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        billingClientProvider.billingClient.acknowledgePurchase(params) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onComplete()
            else emitter.onError(IllegalStateException(result.debugMessage))
        }
    }
}
