package app.common.spiral.layer.loader

import android.graphics.BitmapFactory
import app.common.spiral.shape.ShapeLoadResult
import app.data.result.Resource
import io.reactivex.Observable
import java.io.InputStream

/**
 * Emits loading, then the shape's layers decoded from the streams that open gives for each layer path (success), or
 * the error of the first layer that could not be read.
 */
internal fun loadLayers(shapeLoadResult: ShapeLoadResult, open: (String) -> InputStream): Observable<Resource<LayerData>> {
    // No scheduler is chosen here, so every blocking open and decode runs on the subscribing
    // thread.
    return Observable.create { emitter ->
        emitter.onNext(Resource.loading(null))
        try {
            // A shape with no layers gives a success with an empty list. The first layer that
            // fails stops all the rest.
            val layerList = shapeLoadResult.shape.layers.orEmpty().map { layer ->
                val bitmap = open(layer.layerPath.orEmpty()).use { BitmapFactory.decodeStream(it) }
                // Every layer gets the same shape-wide colour flag.
                LayerItem(layer.layerOrder, bitmap, shapeLoadResult.colorInfo.hasColor())
            }
            emitter.onNext(Resource.success(LayerData(layerList)))
        } catch (e: Exception) {
            // Failures are emitted as a value rather than through onError, so onComplete always
            // follows.
            emitter.onNext(Resource.error(null, e))
        }
        emitter.onComplete()
    }
}
