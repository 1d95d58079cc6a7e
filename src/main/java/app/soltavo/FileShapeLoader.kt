/*
 * Loads a shape's layers from local files. After an empty loading Resource goes to the emitter,
 * each layer's asset path is looked up among the file source's items to find its local path. That
 * file is decoded into a bitmap and wrapped as a FileShapeLayer. The result is sent as success, or
 * as an error with the layers decoded so far, and then the emitter completes.
 */
package app.soltavo

import android.content.Context
import android.graphics.BitmapFactory
import app.data.result.Resource
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import gp.n_2
import gp.o_2
import java.io.File
import java.io.FileInputStream

class FileShapeLoader(val context: Context) {

    fun loadLayers(
        shapeLoadResult: ShapeLoadResult.File,
    ): n_2<Resource<LayerList>> {
        return n_2.q { emitter ->
            emitFileLayers(shapeLoadResult, emitter)
        }
    }

    private fun emitFileLayers(
        shapeLoadResult: ShapeLoadResult.File,
        emitter: o_2<Resource<LayerList>>
    ) {
        emitter.b(Resource.loading(LayerList(arrayListOf())))

        val layerList = arrayListOf<ShapeLayer>()
        var localShapeLayerMap = HashMap<String?, String?>()
        var error: Exception? = null

        // Builds an assetPath to localPath lookup. If two items share an assetPath, the later
        // item's localPath wins.
        shapeLoadResult.fileSource.items.forEach { templateFileItem ->
            localShapeLayerMap[templateFileItem.file.assetPath] = templateFileItem.file.localPath
        }

        shapeLoadResult.shape.layers?.forEach { layer ->
            try {
                // A layer whose path has no local entry throws here. That layer is skipped and
                // recorded as the error while the others still load.
                val localLayerPath =
                    localShapeLayerMap[layer.layerPath] ?: throw IllegalArgumentException("Layer path is null")
                val bitmap = FileInputStream(File(localLayerPath)).use { BitmapFactory.decodeStream(it) }

                layerList.add(
                    ShapeLayer.FileShapeLayer(
                        layerOrder = layer.layerOrder,
                        bitmap = bitmap,
                        shape = shapeLoadResult.shape
                    )
                )
            } catch (e: Exception) {
                error = e
            }
        }

        // Only the most recent caught exception is reported.
        if (error != null) {
            emitter.b(Resource.error(LayerList(layerList), error))
        } else {
            emitter.b(Resource.success(LayerList(layerList)))
        }

        emitter.onComplete()
    }
}
