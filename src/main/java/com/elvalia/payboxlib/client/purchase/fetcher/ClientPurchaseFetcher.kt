/*
 * Queries the billing client for the purchases of one product type and reduces the outcome to
 * either a success carrying the purchase list or an error, so callers never read raw billing
 * response codes.
 */
package com.elvalia.payboxlib.client.purchase.fetcher

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.elvalia.payboxlib.client.product.BillingProductTypeMapper
import com.elvalia.payboxlib.client.product.ProductType

internal class ClientPurchaseFetcher(val billingClient: BillingClient) {
    suspend fun fetchPurchases(productType: ProductType): PurchaseFetchResult {
        val purchasesListResult = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingProductTypeMapper.map(productType))
                .build()
        )

        // Only an OK response code counts as success; every other code becomes an Error whose
        // message ends with that numeric code.
        if (purchasesListResult.billingResult.responseCode == BillingResponseCode.OK) {
            return PurchaseFetchResult.Success(
                purchasesListResult.purchasesList
            )
        }

        return PurchaseFetchResult.Error(
            error = Throwable("Can not fetch purchases: ${purchasesListResult.billingResult.responseCode}")
        )
    }
}
