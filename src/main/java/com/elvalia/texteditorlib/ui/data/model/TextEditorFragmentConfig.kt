package com.elvalia.texteditorlib.ui.data.model

/**
 * The texts the editor opened with, one item per text style.
 */
data class TextEditorFragmentConfig(val textItems: List<TextItemConfig>)

/**
 * One text's starting style; its text field carries the text itself.
 */
data class TextItemConfig(val textStyle: TextStyleData)
