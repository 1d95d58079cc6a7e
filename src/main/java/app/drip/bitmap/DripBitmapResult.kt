/*
 * Holds the drip and shadow bitmaps from one load; either may be null.
 */
package app.drip.bitmap

data class DripBitmapResult(
    val dripBitmapItem: DripBitmapItem?,
    val shadowBitmapItem: ShadowDripBitmapItem?
)
