package productdetails

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.elvalia.payboxlib.client.product.ProductType

/**
 * Reads the billing client's product details: the product's kind and the first subscription offer's token.
 */
object ProductDetailsHelper {
    /**
     * Anything that is not SUBS is treated as an in-app product.
     */
    fun productType(productDetails: ProductDetails): ProductType =
        if (productDetails.productType == BillingClient.ProductType.SUBS) ProductType.SUBSCRIPTION else ProductType.IN_APP

    fun offerToken(productDetails: ProductDetails): String? =
        productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken

    /**
     * The days of the first offer's free phase (a zero-price phase such as P3D or P1W), 0 when it has none.
     */
    fun freeTrialDayCount(productDetails: ProductDetails): Int {
        // The free phase is the first phase priced at zero micros, wherever it sits among the
        // phases.
        val free = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
            ?.firstOrNull { it.priceAmountMicros == 0L } ?: return 0
        // Only day and week periods count: P3D gives 3, P1W gives 7, and P1M or P1Y gives 0.
        val match = Regex("P(\\d+)([DW])").matchEntire(free.billingPeriod) ?: return 0
        val count = match.groupValues[1].toInt()
        return if (match.groupValues[2] == "W") count * 7 else count
    }
}
