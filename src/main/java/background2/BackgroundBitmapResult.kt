/*
 * Holds the item a loader produced; loaders pass null with the loading state.
 */
package background2

data class BackgroundBitmapResult(
    val backgroundBitmapItem: BackgroundBitmapItem?
)
