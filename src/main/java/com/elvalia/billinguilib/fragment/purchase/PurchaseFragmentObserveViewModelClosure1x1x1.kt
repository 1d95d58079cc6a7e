/*
 * It reads fragment.binding, so it must run only after onCreateView has set it. It keeps no state
 * of its own: every call redoes the whole render from the given state.
 */
package com.elvalia.billinguilib.fragment.purchase

import app.image2.hide
import app.image2.show
import com.elvalia.payboxlib.client.product.ProductFetchResult

// Renders the paywall's state: buying needs a connected store and listed products; an active subscription closes.
internal class PurchaseFragmentObserveViewModelClosure1x1x1(private val fragment: PurchaseFragment) : suspend (PurchaseState) -> Unit {
    override suspend fun invoke(state: PurchaseState) {
        // True only for Loaded with a Success result; Idle, Loading or a failed fetch leave the
        // button disabled.
        val listed = (state.productState as? ProductState.Loaded)?.result is ProductFetchResult.Success
        fragment.binding.btnPurchase.isEnabled = state.isPlayBillingAvailable && listed
        val status = state.purchaseStatus
        // The overlay shows while a purchase is processing or the products are loading.
        if (status == PurchaseStatus.Processing || state.productState == ProductState.Loading) {
            fragment.binding.loadingContainer.show()
        } else {
            fragment.binding.loadingContainer.hide()
        }
        if (status != null && PurchaseStatusChecker.isActive(status)) {
            // Runs on every state whose status is active, so repeated states call onClose each
            // time.
            fragment.listener?.onClose()
        }
    }
}
