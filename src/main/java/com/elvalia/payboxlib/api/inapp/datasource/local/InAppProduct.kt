package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.Serializable

/**
 * A verified in-app product: its id, the purchase it came from and its credits.
 */
@Serializable
data class InAppProduct(
    val productId: String,
    val purchaseToken: String? = null,
    val productQuantity: Int? = null,
    val productCount: Int? = null
)

/**
 * The last verified in-app purchase: its product and purchase token.
 */
@Serializable
data class InAppProductVerifyLookUpData(
    val productId: String? = null,
    val token: String? = null
)
