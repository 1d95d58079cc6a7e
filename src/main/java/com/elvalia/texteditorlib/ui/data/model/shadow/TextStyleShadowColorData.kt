/*
 * The shadow's paint, black by default as two equal stops, and its opacity.
 */
package com.elvalia.texteditorlib.ui.data.model.shadow

import com.elvalia.texteditorlib.sticker.shader.ShaderData

data class TextStyleShadowColorData @JvmOverloads constructor(
    val shaderData: ShaderData = ShaderData.Color(arrayListOf("#000000", "#000000")),
    val opacity: Float = 1F
)
