package com.elvalia.portraitlib.view.portrait.selection.portrait

/**
 * The colour of the selected portrait cell's frame.
 */
sealed class SelectionColor {
    /**
     * The single kind, so a when over SelectionColor has one case.
     */
    data class Color(val color: Int) : SelectionColor()
}
