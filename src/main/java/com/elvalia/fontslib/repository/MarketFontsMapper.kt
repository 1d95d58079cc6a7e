/*
 * Links each market to its font items and flags which fonts are saved, then returns the markets
 * with the input's status. Fonts are first indexed by id. Each market's list of group ids is then
 * resolved through that index. The font and market objects of the input response are changed in
 * place rather than copied.
 */
package com.elvalia.fontslib.repository

import io.reactivex.functions.BiFunction
import com.elvalia.fontslib.model.FontItem
import com.elvalia.fontslib.model.FontResponse
import com.elvalia.fontslib.model.MarketItem
import com.elvalia.japperlib.data.Status
import resource.DataResource

class MarketFontsMapper : BiFunction<DataResource<FontResponse>, List<String>, DataResource<List<MarketItem>>> {

    override fun apply(
        fontResponseResource: DataResource<FontResponse>,
        savedFontIds: List<String>
    ): DataResource<List<MarketItem>> {

        // When the response carries no data, this fallback makes the result an empty market list.
        val fontResponse: FontResponse =
            fontResponseResource.data ?: FontResponse(ArrayList(), ArrayList())

        val fontMap: MutableMap<String, FontItem> = HashMap()
        fontResponse.fonts.forEach {
            // This is a linear scan of the saved list for each font, and if two fonts share an id
            // the later one replaces the earlier in the map.
            it.downloaded = savedFontIds.contains(it.fontId)
            fontMap[it.fontId] = it
        }

        fontResponse.markets.forEach {
            val marketFonts = ArrayList<FontItem>()
            // Ids without a matching font are skipped and order follows the id list, so for ids
            // [a, x, b] where x is unknown the result is [a, b].
            it.marketGroupItemIds.forEach { fontId ->
                fontMap[fontId]?.let { fontItem ->
                    marketFonts.add(fontItem)
                }
            }
            it.fontItemList = marketFonts
        }

        return when (fontResponseResource.status) {
            Status.LOADING -> {
                DataResource.loading(data = fontResponse.markets)
            }

            Status.SUCCESS -> {
                DataResource.success(data = fontResponse.markets)
            }

            Status.ERROR -> {
                DataResource.error(
                    error = fontResponseResource.error!!,
                    data = fontResponse.markets
                )
            }
        }
    }
}
