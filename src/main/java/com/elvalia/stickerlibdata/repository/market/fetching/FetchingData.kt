/*
 * Holds a market's download progress as items downloaded so far against the collection's total.
 */
package com.elvalia.stickerlibdata.repository.market.fetching

data class FetchingData(
    val marketId: String,
    val downloadedCollectionItemCount: Int,
    val totalCollectionItemCount: Int
)
