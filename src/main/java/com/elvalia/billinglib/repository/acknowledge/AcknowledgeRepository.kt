/*
 * Reads both local purchase stores, acknowledges their unacknowledged tokens one after another,
 * then saves each list with every item marked acknowledged.
 */
package com.elvalia.billinglib.repository.acknowledge

import acknowledging.AcknowledgeDataSource
import com.elvalia.billinglib.datasource.purchased.inapps.local.InAppPurchasedLocalDataSource
import io.reactivex.Completable
import io.reactivex.Observable
import subscriptionlocal.SubscriptionPurchasedLocalDataSource

/**
 * Acknowledges every stored purchase that is not yet acknowledged and stores it as acknowledged.
 */
internal class AcknowledgeRepository(
    private val acknowledgeDataSource: AcknowledgeDataSource,
    private val inAppPurchasedLocalDataSource: InAppPurchasedLocalDataSource,
    private val subscriptionPurchasedLocalDataSource: SubscriptionPurchasedLocalDataSource
) {
    /**
     * In-app items are handled fully before subscriptions start.
     */
    fun acknowledge(): Completable {
        // Tokens are acknowledged one at a time; the first failure ends the chain before the save.
        val inApps = inAppPurchasedLocalDataSource.getInAppPurchasedItems().flatMapCompletable { items ->
            Observable.fromIterable(items.filter { !it.isAcknowledged })
                .concatMapCompletable { acknowledgeDataSource.acknowledge(it.purchaseToken) }
                .andThen(Completable.defer {
                    // Deferred, so the save is built and run only after every acknowledgement
                    // succeeded.
                    inAppPurchasedLocalDataSource.saveInAppPurchasedItems(items.map { it.copy(isAcknowledged = true) })
                })
        }
        // Works the same way for subscriptions.
        val subscriptions = subscriptionPurchasedLocalDataSource.getSubscriptionPurchasedItems().flatMapCompletable { items ->
            Observable.fromIterable(items.filter { !it.isAcknowledged })
                .concatMapCompletable { acknowledgeDataSource.acknowledge(it.purchaseToken) }
                .andThen(Completable.defer {
                    // Reached only when every pending subscription token was acknowledged.
                    subscriptionPurchasedLocalDataSource.saveSubscriptionPurchasedItems(items.map { it.copy(isAcknowledged = true) })
                })
        }
        // A failure on the in-app side means subscriptions are not acknowledged in this call.
        return inApps.andThen(subscriptions)
    }
}
