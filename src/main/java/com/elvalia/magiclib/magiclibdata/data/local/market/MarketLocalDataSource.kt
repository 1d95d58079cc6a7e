/*
 * Emits the market items from MarketDao, giving an empty list without calling getItems() when the
 * DAO count is zero; otherwise the list from getItems() is passed on once it arrives.
 */
package com.elvalia.magiclib.magiclibdata.data.local.market

import lo.n_2

class MarketLocalDataSource(
    private val marketDao: MarketDao
) {

    fun getMarketItems(): n_2<List<MarketItem>> {
        return n_2.t { emitter ->

            if (marketDao.count() == 0) {
                emitter.e(arrayListOf())
                emitter.b()
                return@t
            }

            marketDao.getItems().B(yo.a_2.c())
                .w { list ->
                    emitter.e(list)
                    emitter.b()
                }
        }
    }
}
