package com.elvalia.imagefxlib.selection

import androidx.annotation.ColorInt

/**
 * How the selected item of the FX list is marked.
 */
abstract class SelectionIndicator {

    /** A border of borderWidth pixels in borderColor around the item. */
    class Border(val borderWidth: Int, @ColorInt val borderColor: Int) : SelectionIndicator()
}
