package com.elvalia.texteditorlib.ui.data.model.shadow

/**
 * The shadow's blur, value out of maxValue; 0 is a sharp shadow.
 */
data class TextStyleShadowAdjustData(
    val value: Float = 0F,
    val maxValue: Float = 255F
)
