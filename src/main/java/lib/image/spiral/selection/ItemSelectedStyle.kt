package lib.image.spiral.selection

/**
 * How the selected item is marked.
 */
sealed class ItemSelectedStyle {

    /**
     * color is a colour int, drawn as a stroke STROKE_WIDTH pixels wide around the selected cell.
     */
    class Stroke(val color: Int) : ItemSelectedStyle()
}
