/*
 * Suspend callback that forwards each in-app product update to the wrapped instance's
 * pending-purchase store.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

internal class PayBoxImplClosure2x1(private val impl: PayBoxImpl) : suspend (InAppProductData) -> Unit {

    override suspend fun invoke(data: InAppProductData) {
        impl.pendingPurchaseStore.updateInAppProduct(data)
    }
}
