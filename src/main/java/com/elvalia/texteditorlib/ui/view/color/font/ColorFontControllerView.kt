package com.elvalia.texteditorlib.ui.view.color.font

import android.content.Context
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorFontData
import com.elvalia.texteditorlib.ui.view.color.ColorSelectionView

/**
 * The letters' colour or pattern.
 */
class ColorFontControllerView(context: Context) : ColorSelectionView(context, false, null) {

    var onColorFontChanged: ((TextStyleColorFontData) -> Unit)? = null

    init {
        onChanged = { selected?.let { onColorFontChanged?.invoke(TextStyleColorFontData(shaderData = it)) } }
    }
}
