package com.elvalia.texteditorlib.ui.view.color.stroke

import android.content.Context
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import com.elvalia.texteditorlib.ui.view.color.ColorSelectionView

/**
 * The outline: none, a colour or a pattern, and its width (0 to 20).
 */
class ColorStrokeControllerView(context: Context) : ColorSelectionView(context, true, 20) {

    var onColorStrokeChanged: ((TextStyleColorStrokeData) -> Unit)? = null

    init {
        onChanged = {
            onColorStrokeChanged?.invoke(TextStyleColorStrokeData(selected, seekBar!!.progress.toFloat()))
        }
    }
}
