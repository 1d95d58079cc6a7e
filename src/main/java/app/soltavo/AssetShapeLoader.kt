/*
 * Turns an asset-backed shape into a stream of Resource<LayerList>. It first hands an empty
 * loading list to the emitter. It then opens each layer's path from the app assets, decodes it
 * into a bitmap and wraps it as an AssetShapeLayer. Finally it sends either success or an error
 * that carries the layers decoded so far, and completes the emitter.
 */
package app.soltavo

import android.content.Context
import android.graphics.BitmapFactory
import app.data.result.Resource
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import gp.n_2
import gp.o_2
import java.io.InputStream

class AssetShapeLoader(context: Context) {

    private val appContext = context.applicationContext
    private val assets = appContext.assets

    fun loadLayers(shapeLoadResult: ShapeLoadResult.Asset): n_2<Resource<LayerList>> {
        return n_2.q { emitter ->
            emitAssetLayers(shapeLoadResult, emitter)
        }
    }

    private fun emitAssetLayers(
        shapeLoadResult: ShapeLoadResult.Asset,
        emitter: o_2<Resource<LayerList>>
    ) {
        emitter.b(Resource.loading(LayerList(arrayListOf())))

        val layerList = arrayListOf<ShapeLayer>()
        var error: Exception? = null

        shapeLoadResult.shape.layers?.forEach { layer ->
            var inputStream: InputStream? = null

            try {
                // A null layerPath is passed to assets.open as an empty name. Any failure while
                // opening or decoding is caught below, so the remaining layers still load.
                inputStream = assets.open(layer.layerPath.orEmpty())
                // decodeStream can return null, which the nullable bitmap field accepts.
                val bitmap = BitmapFactory.decodeStream(inputStream)

                layerList.add(
                    ShapeLayer.AssetShapeLayer(
                        layerOrder = layer.layerOrder,
                        bitmap = bitmap,
                        shape = shapeLoadResult.shape
                    )
                )
            } catch (e: Exception) {
                error = e
            } finally {
                inputStream?.close()
            }
        }

        // Only the last caught exception is reported, because each failure overwrites the previous
        // one.
        if (error != null) {
            emitter.b(Resource.error(LayerList(layerList), error))
        } else {
            emitter.b(Resource.success(LayerList(layerList)))
        }

        emitter.onComplete()
    }
}
