package com.elvalia.texteditorlib.ui.view.shadow.color

import android.content.Context
import android.widget.FrameLayout
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import com.elvalia.texteditorlib.ui.view.color.ShaderSwatchListView

/**
 * The shadow's colour, from the shadow colour list.
 */
class ShadowColorSelectionView(context: Context) : FrameLayout(context) {

    private val items = ShadowColorListFactory.instance.buildItems()
    val swatches = ShaderSwatchListView(context)

    var onShadowColorChanged: ((TextStyleShadowColorData) -> Unit)? = null

    init {
        addView(swatches)
        swatches.setItems(items.map { it.data.shaderData })
        swatches.onItemSelected = { shaderData ->
            items.forEach { it.isSelected = it.data.shaderData == shaderData }
            items.firstOrNull { it.isSelected }?.let { onShadowColorChanged?.invoke(it.data) }
        }
    }
}
