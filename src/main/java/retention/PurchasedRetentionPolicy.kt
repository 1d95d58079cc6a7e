package retention

import com.android.billingclient.api.Purchase
import com.elvalia.billinglib.client.BillingClientProvider

/**
 * Which of the store's purchases the app keeps: only completed ones (pending purchases are not owned yet).
 */
class PurchasedRetentionPolicy(
    val billingClientProvider: BillingClientProvider
) {
    /**
     * Only PURCHASED is kept; pending and unspecified-state purchases are dropped.
     */
    fun retain(purchases: List<Purchase>): List<Purchase> =
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
}
