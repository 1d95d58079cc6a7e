/*
 * Parameterless callback that makes one Tracker.trackEvent call per invocation.
 */
package com.elvalia.billinguilib.fragment.purchase

import wb.Tracker

internal object PurchaseFragmentOnViewCreatedClosure : () -> Unit {
    override fun invoke() {
        Tracker.trackEvent()
    }
}
