/*
 * Maps each SubscriptionState to changes on the fragment's binding. Loading leaves the view
 * untouched, Idle hides loadingContainer, and a Result shows it and then picks a toast from the
 * restored flag.
 */
package com.elvalia.billinguilib.fragment.purchase

import app.image2.hide
import app.image2.show
import com.elvalia.billinguilib.R
import com.elvalia.gallerylib.ui.common.extensions.showToast

// Updates the loading overlay and reports the outcome of a subscription restore.
internal class SubscriptionStateCollector(private val fragment: PurchaseFragment) : suspend (SubscriptionState) -> Unit {
    override suspend fun invoke(value: SubscriptionState) {
        when (value) {
            SubscriptionState.Loading -> { }
            SubscriptionState.Idle -> {
                fragment.binding.loadingContainer.hide()
            }
            is SubscriptionState.Result -> {
                fragment.binding.loadingContainer.show()

                // A restored subscription also asks the listener to close. If activity or listener
                // is null, that step is skipped without error.
                if(value.restored){
                    fragment.activity?.run {
                        showToast(this, R.string.subscription_restored)
                    }

                    fragment.listener?.onClose()
                } else {
                    fragment.activity?.run {
                        showToast(this, R.string.no_active_subscription)
                    }
                }
            }
        }
    }
}
