package app.common.spiral.layer.loader

import android.graphics.Bitmap

/**
 * One layer of a shape: below the shape when order is negative, above it when positive; a coloured layer is
 * tinted with the shape's colour.
 */
class LayerItem(val order: Int, val bitmap: Bitmap?, val isColored: Boolean)
