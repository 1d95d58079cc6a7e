package com.elvalia.texteditorlib.ui.data.model.color

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.texteditorlib.sticker.shader.ShaderData

/**
 * The fill of the letters, its alpha out of 255; maxOffset is how far a pattern may be shifted.
 */
data class TextStyleColorFontData(
    val shaderData: ShaderData = ShaderData.Color(arrayListOf("#ffffff", "#ffffff")),
    val alpha: Float = 255F,
    val maxOffset: Float = 100F,
    val availableType: AvailableType = AvailableType.FREE
)
