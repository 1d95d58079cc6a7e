package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

/**
 * The end of a purchase: verified by the server, or canceled, pending, failed or unknown.
 */
sealed class PurchaseProcessResult {
    /**
     * Canceled is a class, not an object, so it is matched with is; two instances are not equal.
     */
    class Canceled : PurchaseProcessResult()
    object Pending : PurchaseProcessResult()
    /**
     * Failed carries the cause of the failure.
     */
    class Failed(val throwable: Throwable) : PurchaseProcessResult()
    object Unknown : PurchaseProcessResult()
    /**
     * Verified is a subscription or an in-app product, depending on what was bought.
     */
    sealed class Verified : PurchaseProcessResult() {
        class Data(val data: SubscriptionData) : Verified()
        class InAppProduct(val data: InAppProductData) : Verified()
    }
}
