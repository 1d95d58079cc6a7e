package popartmodel

import cysatix.CysaTixBitmapItem

/**
 * One tile of the pop art result: where the photo is placed and the tile's two colours.
 */
data class CysaTixItem(
    val bitmapItem: CysaTixBitmapItem,
    val backgroundColor: Int,
    val foregroundColor: Int
) {
    /**
     * Reads bitmapItem.positionMatrix at each call rather than keeping its own copy.
     */
    fun matrix() = bitmapItem.positionMatrix
}
