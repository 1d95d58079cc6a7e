/*
 * Picks a loader by ShapeLoadResult subtype. Assets, local files and empty results each go to
 * their own loader, created once from the context, and the chosen loader's Resource stream is
 * returned.
 */
package app.soltavo

import android.content.Context
import app.data.result.Resource
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import gp.n_2

class ShapeLoadRouter(val context: Context) {

    private val assetLoader = AssetShapeLoader(context)
    private val fileLoader = FileShapeLoader(context)
    private val emptyLoader = EmptyShapeLoader()

    fun load(
        shapeLoadResult: ShapeLoadResult?
    ): n_2<Resource<LayerList>> {
        return when (shapeLoadResult) {
            is ShapeLoadResult.Asset -> assetLoader.loadLayers(shapeLoadResult)
            is ShapeLoadResult.File -> fileLoader.loadLayers(shapeLoadResult)
            is ShapeLoadResult.Empty -> emptyLoader.load(shapeLoadResult)
            // A null result matches no loader, so the call throws instead of returning a stream.
            null -> throw IllegalArgumentException(
                "Can not handle this shape result. $shapeLoadResult"
            )
        }
    }
}
