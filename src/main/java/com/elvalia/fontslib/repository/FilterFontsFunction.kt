/*
 * Combines a font response with the saved font ids and keeps only the fonts that belong to the
 * main list or are already saved. It then rewraps the result with the same status as the input.
 * Markets pass through as they are, or as an empty list when the response has no data.
 */
package com.elvalia.fontslib.repository

import io.reactivex.functions.BiFunction
import com.elvalia.fontslib.model.DisplayListType
import com.elvalia.fontslib.model.FontItem
import com.elvalia.fontslib.model.FontResponse
import com.elvalia.fontslib.model.MarketItem
import com.elvalia.japperlib.data.Status
import resource.DataResource

class FilterFontsFunction : BiFunction<DataResource<FontResponse>, List<String>, DataResource<FontResponse>> {

    override fun apply(
        fontResponseResource: DataResource<FontResponse>,
        savedFonts: List<String>
    ): DataResource<FontResponse> {

        // Copying the ids into a set makes each membership check below a hash lookup instead of a
        // scan of the list.
        val hashSet = HashSet<String>()
        savedFonts.forEach { id ->
            hashSet.add(id)
        }

        val fonts = ArrayList<FontItem>()

        fontResponseResource.data?.fonts?.forEach {
            // For example, a font whose list type is not MAIN is kept only if its fontId appears
            // among the saved ids.
            if (it.displayListType == DisplayListType.MAIN || hashSet.contains(it.fontId)) {
                fonts.add(it)
            }
        }

        val markets: MutableList<MarketItem> = fontResponseResource.data?.markets ?: ArrayList()

        return when (fontResponseResource.status) {
            Status.LOADING -> {
                DataResource.loading(data = FontResponse(fonts, markets))
            }

            Status.SUCCESS -> {
                DataResource.success(data = FontResponse(fonts, markets))
            }

            Status.ERROR -> {
                DataResource.error(
                    error = fontResponseResource.error!!,
                    data = FontResponse(fonts, markets)
                )
            }
        }
    }
}
