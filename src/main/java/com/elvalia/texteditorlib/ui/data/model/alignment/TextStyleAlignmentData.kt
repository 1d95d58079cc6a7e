package com.elvalia.texteditorlib.ui.data.model.alignment

import com.elvalia.texteditorlib.ui.view.alignment.AlignmentType

/**
 * Alignment of the lines, extra line spacing over lineSpacingDefaultValue, and letter spacing.
 */
data class TextStyleAlignmentData(
    val alignmentType: AlignmentType = AlignmentType.CENTER,
    val lineSpacing: Float = 0F,
    val lineSpacingDefaultValue: Float = 1F,
    val letterSpacing: Float = 0F
)
