package app.common.spiral.layer.loader

import app.common.spiral.shape.ShapeLoadResult
import app.data.result.Resource
import io.reactivex.Observable
import java.net.URL

/**
 * Loads the layers of a shape from their urls.
 */
class UrlLayerLoader {

    /**
     * A path that is not a valid URL throws, and the load ends as an error Resource.
     */
    fun load(shapeLoadResult: ShapeLoadResult.UrlShape): Observable<Resource<LayerData>> =
        loadLayers(shapeLoadResult) { layerPath -> URL(layerPath).openStream() }
}
