/*
 * Wraps the market DAO for reactive use. The Flowable of downloaded pack ids comes straight from
 * the DAO, and marking a pack as downloaded runs the insert only when the Completable is
 * subscribed.
 */
package com.elvalia.stickerlibdata.data.db.market

import io.reactivex.Completable
import io.reactivex.Flowable

class LocalMarketDataSource(private val stickerMarketDao: StickerMarketDao) {

    fun getDownloadedMarketIds(): Flowable<List<String>> = stickerMarketDao.downloadedMarketIds

    fun setMarketDownloaded(marketGroupId: String): Completable =
        Completable.fromAction { stickerMarketDao.insertDownloadedMarket(marketGroupId) }
}
