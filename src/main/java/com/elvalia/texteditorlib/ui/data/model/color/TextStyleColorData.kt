/*
 * Groups the three colour parts of a text style: the letters, their outline and the box behind.
 */
package com.elvalia.texteditorlib.ui.data.model.color

data class TextStyleColorData(
    val fontColorData: TextStyleColorFontData = TextStyleColorFontData(),
    val strokeColorData: TextStyleColorStrokeData = TextStyleColorStrokeData(),
    val backgroundColorData: TextStyleColorBackgroundData = TextStyleColorBackgroundData()
)
