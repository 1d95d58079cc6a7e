package com.elvalia.texteditorlib.ui.data.model

import com.elvalia.fontslib.model.FontDetailRequest
import com.elvalia.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorData
import com.elvalia.texteditorlib.ui.data.model.font.TextStyleFontData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowData

/**
 * The whole style of one text: font, colours, shadow and alignment, with its text, the preset it
 * came from (styleId, styleText) and whether it was changed since (isDirty).
 */
data class TextStyleData(
    val id: String?,
    val fontData: TextStyleFontData = TextStyleFontData(FontDetailRequest(DEFAULT_FONT_ID)),
    val colorData: TextStyleColorData = TextStyleColorData(),
    val shadowData: TextStyleShadowData = TextStyleShadowData(),
    val alignmentData: TextStyleAlignmentData = TextStyleAlignmentData(),
    val text: String? = null,
    val styleId: String? = null,
    val styleText: String? = null,
    val isDirty: Boolean = false
) {
    companion object {
        /**
         * The font id used when none is given. TextStyleData(null) gets this font with white
         * letters, no outline, no box, centred lines and a sharp black shadow.
         */
        const val DEFAULT_FONT_ID = "default"
    }
}
