/*
 * Describes how a selected spiral item is marked; Dimensions defaults to a width of -1 and a
 * height of 6.
 */
package spiral

sealed class SpiralSelectionMode {

    class Dimensions(
        val width: Int = -1,

        val height: Int = 6
    ) : SpiralSelectionMode()
}
