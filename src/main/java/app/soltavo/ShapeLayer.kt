/*
 * Sealed base for decoded shape layers, holding the draw order, a possibly null bitmap and the
 * owning Shape. The two subclasses differ only by type, which marks whether the bitmap came from
 * assets or local files.
 */
package app.soltavo

import android.graphics.Bitmap
import com.elvalia.segmentationuilib.views.spiral.zalvevex.Shape

sealed class ShapeLayer(
    open val layerOrder: Int,
    open val bitmap: Bitmap?,
    open val shape: Shape
) {

    class AssetShapeLayer(
        override val layerOrder: Int,
        override val bitmap: Bitmap?,
        override val shape: Shape
    ) : ShapeLayer(layerOrder, bitmap, shape)

    class FileShapeLayer(
        override val layerOrder: Int,
        override val bitmap: Bitmap?,
        override val shape: Shape
    ) : ShapeLayer(layerOrder, bitmap, shape)
}
