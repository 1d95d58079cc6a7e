package com.elvalia.texteditorlib.ui.view.preset

/**
 * An entry of the preset list; the list keeps one selected.
 */
abstract class TextPresetItem {
    var isSelected: Boolean = false
}
