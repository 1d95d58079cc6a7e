package subscriptionmapping

import com.android.billingclient.api.Purchase
import com.elvalia.billinglib.datasource.purchased.subscriptions.local.SubscriptionPurchasedItem

/**
 * Turns the store's subscription purchases into the items kept on the device, one item a product.
 */
class LifetimeProductDaoMapper {
    fun map(purchases: List<Purchase>): List<SubscriptionPurchasedItem> =
        purchases.flatMap { purchase ->
            purchase.skus.map {
                // A purchase with several skus yields one item per sku, all sharing that
                // purchase's token, time and acknowledged flag.
                SubscriptionPurchasedItem(it, purchase.purchaseToken, purchase.purchaseTime, purchase.isAcknowledged)
            }
        }
}
