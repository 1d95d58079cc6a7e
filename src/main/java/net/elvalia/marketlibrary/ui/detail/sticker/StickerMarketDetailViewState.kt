package net.elvalia.marketlibrary.ui.detail.sticker

import app.data.result.Resource
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * A pack's detail: the pack and the state of its download, when one ran.
 */
data class StickerMarketDetailViewState(
    val marketDetailModel: MarketDetailModel.Sticker,
    val stickerResource: Resource<FetchingData>? = null
)
