package app.common.spiral.shape

/**
 * The colour the catalogue gives a shape's coloured layers ("#RRGGBB"); null when the shape keeps its own colours.
 */
class ColorInfo(val color: String?) {

    /**
     * Any non-null string counts as a colour; its format is not checked here.
     */
    fun hasColor(): Boolean = color != null
}
