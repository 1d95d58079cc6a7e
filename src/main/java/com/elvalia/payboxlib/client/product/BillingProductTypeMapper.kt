package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.BillingClient

/**
 * The billing client's name for a product kind.
 */
object BillingProductTypeMapper {
    /**
     * The when is exhaustive, so a new ProductType fails to compile until it is mapped here.
     */
    fun map(type: ProductType): String = when (type) {
        ProductType.IN_APP -> BillingClient.ProductType.INAPP
        ProductType.SUBSCRIPTION -> BillingClient.ProductType.SUBS
    }
}
