/*
 * Local store of held subscriptions, read as a Single and replaced whole on save.
 */
package com.elvalia.billinglib.datasource.purchased.subscriptions.local

import io.reactivex.Single

interface SubscriptionPurchasedDao {
    /**
     * Emits the stored subscription rows.
     */
    fun getSubscriptionPurchasedItems(): Single<List<SubscriptionPurchasedItem>>

    /** Replaces the stored items with these. */
    fun saveSubscriptionPurchasedItems(items: List<SubscriptionPurchasedItem>)
}
