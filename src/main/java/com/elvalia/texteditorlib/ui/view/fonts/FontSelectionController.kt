package com.elvalia.texteditorlib.ui.view.fonts

import com.elvalia.texteditorlib.ui.data.model.font.TextStyleFontData

/**
 * One entry of the font list: the font and whether it is the selected one.
 */
class FontSelectionController(val fontData: TextStyleFontData, var isSelected: Boolean)
