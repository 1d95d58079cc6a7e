package net.elvalia.marketlibrary.ui.model

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.fontslib.model.MarketItem
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity

/**
 * What a market detail screen shows: a font pack (Font) or a sticker pack (the sticker market's
 * own variant).
 */
sealed class MarketDetailModel {

    /**
     * A font pack; isPro marks a pack the user may use at once (its button reads "use").
     */
    data class Font(val fontItem: MarketItem, val isPro: Boolean) : MarketDetailModel() {

        /**
         * Read from fontItem on each access, so equality and copies rest only on fontItem and
         * isPro.
         */
        val fontPreviewUrl: String
            get() = fontItem.marketDetailCoverImage

        val fontName: String
            get() = fontItem.marketGroupName

        val availableType: AvailableType
            get() = fontItem.marketAvailableType
    }

    /**
     * A sticker pack of the sticker market.
     */
    data class Sticker(val marketItem: StickerMarketEntity) : MarketDetailModel() {

        /**
         * Reads the entity's flag, so it is only as current as the entity passed in.
         */
        val isDownloaded: Boolean
            get() = marketItem.isDownloaded
    }
}
