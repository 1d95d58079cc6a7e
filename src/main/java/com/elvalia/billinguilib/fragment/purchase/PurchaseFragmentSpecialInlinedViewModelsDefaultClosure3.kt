/*
 * Reads the ViewModelStore from a lazily resolved owner, so the first call forces the Lazy and
 * later calls reuse that owner.
 */
package com.elvalia.billinguilib.fragment.purchase

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PurchaseFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
