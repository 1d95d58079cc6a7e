package inappmapping

import com.android.billingclient.api.Purchase
import com.elvalia.billinglib.datasource.purchased.inapps.local.InAppPurchasedItem

/**
 * Turns the store's in-app purchases into the items kept on the device, one item a product.
 */
class InAppSkuDetailsFactory {
    /**
     * A purchase of several products gives one item per product, each with the purchase's token
     * and acknowledged flag.
     */
    fun create(purchases: List<Purchase>): List<InAppPurchasedItem> =
        purchases.flatMap { purchase ->
            purchase.skus.map { InAppPurchasedItem(it, purchase.purchaseToken, purchase.isAcknowledged) }
        }
}
