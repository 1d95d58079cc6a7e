package com.elvalia.texteditorlib.ui.view.preset

import app.textstyle.TextStylePreset

/**
 * The preset list's entries: DEFAULT (the plain style, first) and one entry a preset.
 */
sealed class PresetCategory : TextPresetItem() {

    object DEFAULT : PresetCategory()

    class PresetListEntry(val presetItem: TextStylePreset) : PresetCategory()
}
