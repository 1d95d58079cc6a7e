/*
 * Chooses the ViewModelProvider.Factory from the lazily resolved owner. An owner implementing
 * HasDefaultViewModelProviderFactory supplies its own default factory; otherwise the captured
 * fragment's default factory is used. Reading ownerDelegate here forces the Lazy on the first
 * call.
 */
package com.elvalia.billinguilib.fragment.purchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PurchaseFragmentSpecialInlinedViewModelsDefaultClosure5(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                thisViewModels.defaultViewModelProviderFactory
            }
        }
    }
}
