package com.elvalia.payboxlib.client.product

/**
 * A store product to buy: its id, kind and how the billing client knows it.
 */
class Product(val productId: String, val type: ProductType, val spec: ProductSpec) {
    /**
     * Getters in Java style, returning the properties.
     */
    fun type() = type
    fun spec() = spec
}
