/*
 * Pairs a preset id and an Int preview value with its TextStyleData.
 */
package app.textstyle

import com.elvalia.texteditorlib.ui.data.model.TextStyleData

data class TextStylePreset(
    val textStylePresetId: String,
    val textStylePresetPreview: Int,
    val textStyleData: TextStyleData
)
