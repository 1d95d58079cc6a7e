package com.elvalia.texteditorlib.ui.data.model.color

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.texteditorlib.sticker.shader.ShaderData

/**
 * The outline of the letters; no shader or a zero width means no outline.
 */
data class TextStyleColorStrokeData(
    val shaderData: ShaderData? = null,
    val width: Float = 0F,
    val availableType: AvailableType = AvailableType.FREE
)
