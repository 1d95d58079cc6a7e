/*
 * Holds the loaded background item; null while loading, on failure or for no background.
 */
package app.backgroundbitmap

data class BackgroundBitmapResult(val backgroundBitmapItem: BackgroundBitmapItem?)
