/*
 * One shadow's whole setting: blur, offset and colour, each with its own defaults.
 */
package com.elvalia.texteditorlib.ui.data.model.shadow

data class TextStyleShadowData(
    val shadow1Alpha: TextStyleShadowAdjustData = TextStyleShadowAdjustData(),
    val shadow1Position: TextStyleShadowPositionData = TextStyleShadowPositionData(),
    val shadowColorData: TextStyleShadowColorData = TextStyleShadowColorData()
)
