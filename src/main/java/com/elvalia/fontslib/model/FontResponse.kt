package com.elvalia.fontslib.model

import com.google.gson.annotations.SerializedName

/**
 * The font catalogue: every font, and the market's packs of them.
 */
data class FontResponse(
    @SerializedName(value = "fonts") val fonts: List<FontItem>,
    @SerializedName(value = "markets") val markets: MutableList<MarketItem>
)
