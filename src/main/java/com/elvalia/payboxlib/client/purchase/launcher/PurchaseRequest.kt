package com.elvalia.payboxlib.client.purchase.launcher

import com.elvalia.payboxlib.client.product.Product

/**
 * A purchase to launch: the product, and what is known of the offer for the verify request.
 */
class PurchaseRequest(val product: Product, val info: PurchaseInfo? = null) {
    /**
     * A getter for Java callers. The typealias below keeps this class apart from the verify
     * PurchaseRequest.
     */
    fun product() = product
}

/**
 * The purchase request under the name the process controllers use (they also see the verify request's PurchaseRequest).
 */
typealias LauncherRequest = PurchaseRequest
