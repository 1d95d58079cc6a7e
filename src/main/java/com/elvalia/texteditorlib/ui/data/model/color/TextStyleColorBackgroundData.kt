package com.elvalia.texteditorlib.ui.data.model.color

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.texteditorlib.sticker.shader.ShaderData

/**
 * The box behind the text; no shader means no box.
 */
data class TextStyleColorBackgroundData(
    val shaderData: ShaderData? = null,
    val opacity: Float = 1F,
    val availableType: AvailableType = AvailableType.FREE
)
