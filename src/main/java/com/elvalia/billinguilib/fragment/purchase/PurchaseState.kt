package com.elvalia.billinguilib.fragment.purchase

import com.elvalia.payboxlib.PurchaseProcessResult
import com.elvalia.payboxlib.SyncResult
import com.elvalia.payboxlib.client.product.ProductFetchResult

/**
 * The paywall's state: the products the store listed, the purchase under way and whether Play Billing is connected.
 */
data class PurchaseState(
    val productState: ProductState = ProductState.Idle,
    val purchaseStatus: PurchaseStatus? = null,
    val isPlayBillingAvailable: Boolean = false
)

sealed class ProductState {
    object Idle : ProductState()
    object Loading : ProductState()
    data class Loaded(val result: ProductFetchResult) : ProductState()
}

sealed class PurchaseStatus {
    object Processing : PurchaseStatus()
    data class Completed(val result: PurchaseProcessResult) : PurchaseStatus()
}

/**
 * A purchase counts as an active subscription once the server verified it valid.
 */
object PurchaseStatusChecker {
    /**
     * Processing and any non-verified result count as inactive.
     */
    fun isActive(status: PurchaseStatus): Boolean {
        val result = (status as? PurchaseStatus.Completed)?.result
        return result is PurchaseProcessResult.Verified.Data && result.data.isValid
    }
}

/**
 * A restore's progress: Result tells whether a valid subscription came back.
 */
sealed class SubscriptionState {
    object Idle : SubscriptionState()
    object Loading : SubscriptionState()
    data class Result(val restored: Boolean) : SubscriptionState()
}

object SubscriptionStateMapper {
    fun map(result: SyncResult): SubscriptionState =
        SubscriptionState.Result(restored = result is SyncResult.Success && result.subscriptionData.isValid)
}
