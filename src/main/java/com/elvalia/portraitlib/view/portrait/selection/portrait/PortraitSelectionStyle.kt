package com.elvalia.portraitlib.view.portrait.selection.portrait

/**
 * How the selected portrait cell is marked.
 */
data class PortraitSelectionStyle(val color: SelectionColor)
