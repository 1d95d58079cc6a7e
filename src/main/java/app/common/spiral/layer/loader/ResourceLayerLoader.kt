package app.common.spiral.layer.loader

import android.content.Context
import app.common.spiral.shape.ShapeLoadResult
import app.data.result.Resource
import io.reactivex.Observable

/**
 * Loads the layers of a shape bundled in the app's assets.
 */
class ResourceLayerLoader(context: Context) {

    /**
     * Taken from the application context, so the loader holds no shorter-lived context.
     */
    private val assets = context.applicationContext.assets

    /**
     * Layer paths are opened as asset-relative paths.
     */
    fun load(shapeLoadResult: ShapeLoadResult.ResourceShape): Observable<Resource<LayerData>> =
        loadLayers(shapeLoadResult) { layerPath -> assets.open(layerPath) }
}
