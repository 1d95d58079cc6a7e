/*
 * Pairs a width and height Dimension; UNDEFINED has Dimension.Undefined on both sides.
 */
package app.image.size

data class Size(
    val width: Dimension,
    val height: Dimension
) {

    companion object {
        // Represents an undefined size.
        @JvmField val UNDEFINED = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
