package app.common.spiral.shape

import app.common.spiral.bitmap.BitmapResult
import com.elvalia.segmentationuilib.views.spiral.zalvevex.Shape

/**
 * A loaded spiral shape: its shape bitmap (the layer of order 0, which the photo shows through) and where its
 * layers are read from: downloaded files, urls, or the app's bundled assets.
 */
sealed class ShapeLoadResult(
    open val shape: Shape,
    open val colorInfo: ColorInfo,
    open val bitmapResult: BitmapResult
) {

    /**
     * layerFiles maps each layer path of the catalogue to its downloaded file.
     */
    class FileShape(
        override val shape: Shape,
        override val colorInfo: ColorInfo,
        override val bitmapResult: BitmapResult,
        val layerFiles: Map<String, String>
    ) : ShapeLoadResult(shape, colorInfo, bitmapResult)

    /**
     * The layer paths are opened directly as URLs by UrlLayerLoader.
     */
    class UrlShape(
        override val shape: Shape,
        override val colorInfo: ColorInfo,
        override val bitmapResult: BitmapResult
    ) : ShapeLoadResult(shape, colorInfo, bitmapResult)

    /**
     * The layer paths are opened as asset paths by ResourceLayerLoader. Only FileShape carries a
     * path-to-file map.
     */
    class ResourceShape(
        override val shape: Shape,
        override val colorInfo: ColorInfo,
        override val bitmapResult: BitmapResult
    ) : ShapeLoadResult(shape, colorInfo, bitmapResult)
}
