package productdetails

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.elvalia.payboxlib.client.product.ProductType

/**
 * Reads the billing client's product details: the product's kind and the first subscription offer's token.
 */
object ProductDetailsHelper {
    fun productType(productDetails: ProductDetails): ProductType =
        if (productDetails.productType == BillingClient.ProductType.SUBS) ProductType.SUBSCRIPTION else ProductType.IN_APP

    fun offerToken(productDetails: ProductDetails): String? =
        productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
}
