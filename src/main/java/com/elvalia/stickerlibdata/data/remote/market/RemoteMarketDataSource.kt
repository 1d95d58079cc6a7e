/*
 * Exposes the sticker service's market listing as a Single: one list of market pack entities, or
 * an error.
 */
package com.elvalia.stickerlibdata.data.remote.market

import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.data.remote.StickerService
import io.reactivex.Single

class RemoteMarketDataSource(private val stickerService: StickerService) {

    fun fetchMarketItems(): Single<List<StickerMarketEntity>> = stickerService.stickerMarket
}
