/*
 * Logs the paywall's purchase start and success events to EventBox.
 */
package tracking

import net.elvalia.analyticslib.eventbox.EventBox

/**
 * The paywall's purchase events.
 */
object PurchaseTracker {
    fun trackPurchaseStart() {
        EventBox.logEvent("purchase_start")
    }

    fun trackPurchaseSuccess(productId: String?, invoiceToken: String?) {
        // Either argument may be null and is passed on unchanged.
        EventBox.logEvent("purchase_success", "product_id" to productId, "invoice_token" to invoiceToken)
    }
}
