package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.ProductDetails

/**
 * How a product is named to the billing client: by the details it listed, or by its id alone.
 */
sealed class ProductSpec {
    /**
     * The product-details fetcher makes this spec and the older SKU fetcher makes ProductIdSpec.
     */
    class ProductDetailsSpec(private val productDetails: ProductDetails) : ProductSpec() {
        fun productDetails() = productDetails
    }

    class ProductIdSpec(private val productId: String) : ProductSpec() {
        fun productId() = productId
    }
}
