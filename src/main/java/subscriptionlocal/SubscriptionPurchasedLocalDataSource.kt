/*
 * Wraps the purchased-subscription DAO in Rx types. Reads pass straight through from the DAO,
 * while saving is deferred and moved onto the io scheduler.
 */
package subscriptionlocal

import com.elvalia.billinglib.datasource.purchased.subscriptions.local.SubscriptionPurchasedDao
import com.elvalia.billinglib.datasource.purchased.subscriptions.local.SubscriptionPurchasedItem
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The subscriptions the device last heard the store report.
 */
class SubscriptionPurchasedLocalDataSource(
    private val subscriptionPurchasedDao: SubscriptionPurchasedDao
) {
    /**
     * True when any stored item's product id appears in the list; an empty list or an empty table
     * gives false.
     */
    fun isSubscribed(productIds: List<String>): Single<Boolean> =
        subscriptionPurchasedDao.getSubscriptionPurchasedItems().map { items ->
            items.any { it.productId in productIds }
        }

    /**
     * fromAction defers the DAO call, so nothing is written until the Completable is subscribed.
     */
    fun saveSubscriptionPurchasedItems(items: List<SubscriptionPurchasedItem>): Completable =
        Completable.fromAction { subscriptionPurchasedDao.saveSubscriptionPurchasedItems(items) }
            .subscribeOn(Schedulers.io())

    fun getSubscriptionPurchasedItems(): Single<List<SubscriptionPurchasedItem>> =
        subscriptionPurchasedDao.getSubscriptionPurchasedItems()
}
