/*
 * Configuration of the spiral cells: only the selected item's style.
 */
package lib.image.spiral.selection

data class ItemViewConfiguration(val selectedStyle: ItemSelectedStyle)
