package com.elvalia.payboxlib.client.purchase.launcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * The outcome of a billing purchase flow. Loading (no outcome yet) is an Unknown; AlreadyOwned is an Error with the
 * billing client's ITEM_ALREADY_OWNED code.
 */
sealed class PurchaseLauncher {
    class Success(val purchases: List<Purchase>) : PurchaseLauncher()
    class Canceled : PurchaseLauncher()
    object Pending : PurchaseLauncher()
    /**
     * Open so that AlreadyOwned can be an Error; wherever both are matched, AlreadyOwned must be
     * tested first.
     */
    open class Error(val reason: Int) : PurchaseLauncher()
    class AlreadyOwned : Error(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
    open class Unknown : PurchaseLauncher()
    /**
     * Loading is an Unknown, so code matching Unknown also takes the in-progress state.
     */
    class Loading : Unknown()
}

/**
 * The billing listener's reading of a purchase flow's result, before it becomes a [PurchaseLauncher].
 */
internal sealed class PurchaseResult {
    class Success(val purchases: List<Purchase>) : PurchaseResult()
    class Cancelled : PurchaseResult()
    class AlreadyOwned : PurchaseResult()
    class Error(val code: Int) : PurchaseResult()
}
