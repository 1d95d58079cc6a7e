package com.elvalia.payboxlib.client.product

/**
 * A product to ask the store for: its id and kind.
 */
data class ProductItem(val productId: String, val type: ProductType)
