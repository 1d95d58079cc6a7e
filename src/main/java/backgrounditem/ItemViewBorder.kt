package backgrounditem

import androidx.annotation.ColorRes

/**
 * The border drawn around a background cell: a stroke of a width and colour, or none.
 */
sealed class ItemViewBorder {

    /**
     * colorRes is a colour resource id, not a colour value.
     */
    data class Stroke(val width: Int, @ColorRes val colorRes: Int) : ItemViewBorder()

    /**
     * This is the configuration's default border: no stroke is drawn.
     */
    object None : ItemViewBorder()
}
