/*
 * Holds the stored in-app product state, either a Verified product or a NotVerified token and id,
 * which empty() leaves both null.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.Serializable

@Serializable
sealed class InAppProductData {

    @Serializable
    data class Verified(
        val inAppProduct: InAppProduct
    ) : InAppProductData()

    @Serializable
    data class NotVerified(
        val purchaseToken: String?,
        val productId: String?
    ) : InAppProductData()
    
    companion object {
        fun empty() = NotVerified(null, null)
    }
}
