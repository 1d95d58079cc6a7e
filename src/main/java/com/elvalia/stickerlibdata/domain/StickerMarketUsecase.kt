/*
 * Passes the market repository's stream straight through to callers. Each emission is a Resource
 * wrapping the mutable list of market packs.
 */
package com.elvalia.stickerlibdata.domain

import app.data.result.Resource
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.repository.market.StickerMarketRepository
import io.reactivex.Observable

class StickerMarketUsecase(
    private val marketRepository: StickerMarketRepository,
    private val preferences: StickerKeyboardPreferences
) {

    fun getMarketItems(): Observable<Resource<MutableList<StickerMarketEntity>>> = marketRepository.getMarketItems()
}
