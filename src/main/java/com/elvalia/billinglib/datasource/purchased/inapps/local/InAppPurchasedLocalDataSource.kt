/*
 * Answers purchase questions from the in-app items stored locally, and stores new items through
 * the same DAO. Reads return the DAO's Single directly, while saves are wrapped in a Completable
 * that runs on the IO scheduler.
 */
package com.elvalia.billinglib.datasource.purchased.inapps.local

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class InAppPurchasedLocalDataSource(
  private val inAppPurchasedDao: InAppPurchasedDao
) {

  /**
   * Loads all stored items and emits true if any has a matching productId, so an empty store
   * yields false.
   */
  fun isItemPurchased(productId: String): Single<Boolean> =
    inAppPurchasedDao.getInAppPurchasedItems().map {
      it.any { inAppItem -> inAppItem.productId == productId }
    }

  fun saveInAppPurchasedItems(
    inAppPurchasedItems: List<InAppPurchasedItem>
  ): Completable =
    Completable.create { emitter -> emitSaveItems(inAppPurchasedItems, emitter) }.subscribeOn(
      Schedulers.io()
    )

  private fun emitSaveItems(
    inAppPurchasedItems: List<InAppPurchasedItem>,
    emitter: CompletableEmitter
  ) {
    // Completion is signalled only after the DAO call returns. If the call throws,
    // Completable.create reports the exception as an error instead.
    inAppPurchasedDao.saveInAppPurchasedItems(inAppPurchasedItems)
    emitter.onComplete()
  }

  fun getInAppPurchasedItems(): Single<List<InAppPurchasedItem>> {
    return inAppPurchasedDao.getInAppPurchasedItems()
  }
}
