package com.elvalia.texteditorlib.ui.data.model.font

import com.elvalia.fontslib.model.FontDetailRequest
import com.elvalia.fontslib.model.FontItem

/**
 * The font a text uses: the request naming it and, once loaded, the font item with its typeface.
 */
data class TextStyleFontData(
    val fontDetailRequest: FontDetailRequest,
    var fontItem: FontItem? = null
)
