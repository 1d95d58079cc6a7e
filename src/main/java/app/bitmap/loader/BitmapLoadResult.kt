/*
 * Pairs back and front layer results; either may be null.
 */
package app.bitmap.loader

data class BitmapLoadResult(
    val backgroundBitmapLoadResult: BackgroundBitmapLoadResult?,
    val foregroundBitmapLoadResult: ForegroundBitmapLoadResult?
)
