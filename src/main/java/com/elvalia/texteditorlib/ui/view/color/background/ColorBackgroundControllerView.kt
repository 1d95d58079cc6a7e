package com.elvalia.texteditorlib.ui.view.color.background

import android.content.Context
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import com.elvalia.texteditorlib.ui.view.color.ColorSelectionView

/**
 * The box behind the text: none, a colour or a pattern, and its opacity (0 to 100).
 */
class ColorBackgroundControllerView(context: Context) : ColorSelectionView(context, true, 100) {

    var onColorBackgroundChanged: ((TextStyleColorBackgroundData) -> Unit)? = null

    init {
        seekBar!!.progress = 100
        onChanged = {
            onColorBackgroundChanged?.invoke(TextStyleColorBackgroundData(selected, seekBar.progress / 100F))
        }
    }
}
