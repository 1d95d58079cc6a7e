/*
 * Forwards each call to the wrapped owner producer, re-running it instead of caching its result.
 */
package com.elvalia.billinguilib.fragment.purchase

import androidx.lifecycle.ViewModelStoreOwner

class PurchaseFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
