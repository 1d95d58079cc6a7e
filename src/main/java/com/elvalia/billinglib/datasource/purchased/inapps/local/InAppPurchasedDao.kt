package com.elvalia.billinglib.datasource.purchased.inapps.local

import io.reactivex.Single

/**
 * Device storage of owned in-app products; each save replaces the whole list.
 */
interface InAppPurchasedDao {
    fun getInAppPurchasedItems(): Single<List<InAppPurchasedItem>>

    /** Replaces the stored items with these. */
    fun saveInAppPurchasedItems(items: List<InAppPurchasedItem>)
}
