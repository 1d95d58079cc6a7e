/*
 * Opens each layer as a local file stream looked up in layerFiles and lets loadLayers decode the
 * streams.
 */
package app.common.spiral.layer.loader

import android.content.Context
import app.common.spiral.shape.ShapeLoadResult
import app.data.result.Resource
import io.reactivex.Observable
import java.io.FileInputStream

/**
 * Loads the layers of a downloaded shape from their files.
 */
class FileLayerLoader(context: Context) {

    /**
     * A missing path throws inside the try of loadLayers, so it becomes an error resource.
     */
    fun load(shapeLoadResult: ShapeLoadResult.FileShape): Observable<Resource<LayerData>> =
        loadLayers(shapeLoadResult) { layerPath ->
            FileInputStream(shapeLoadResult.layerFiles[layerPath] ?: throw IllegalArgumentException("No file for $layerPath"))
        }
}
