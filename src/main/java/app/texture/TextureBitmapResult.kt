/*
 * Wraps the texture item, which is null while loading, for the default texture, or after a failed
 * load.
 */
package app.texture

data class TextureBitmapResult(
    val textureBitmapItem: TextureBitmapItem?
)
