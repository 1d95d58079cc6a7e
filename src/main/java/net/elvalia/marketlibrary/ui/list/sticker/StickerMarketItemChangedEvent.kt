/*
 * Carries a sticker market list plus the index of a single changed item.
 */
package net.elvalia.marketlibrary.ui.list.sticker

data class StickerMarketItemChangedEvent(
    val changedPosition: Int = -1,
    val itemViewStateList: List<StickersMarketItemViewState> = mutableListOf()
)
