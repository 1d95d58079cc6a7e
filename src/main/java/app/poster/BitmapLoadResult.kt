/*
 * Bundles the optional background result with the foreground layer results in the order they were
 * loaded.
 */
package app.poster

data class BitmapLoadResult(
    val backgroundBitmapLoadResult: BackgroundBitmapLoadResult?,
    val foregroundBitmapLoadResultList: List<ForegroundBitmapLoadResult>
)
