package com.elvalia.imagedriplib.view.drip.colorpicker

/**
 * One cell of the drip colour row: the colour, whether it is picked and whether it can be picked.
 */
data class ColorPickerItem(
    val dripColor: DripColor,
    var isSelected: Boolean,
    val isEnabled: Boolean
)
