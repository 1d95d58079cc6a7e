/*
 * Answers an empty shape by handing a successful Resource with an empty LayerList to n_2.L, with
 * no loading state first.
 */
package app.soltavo

import app.data.result.Resource
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import gp.n_2

class EmptyShapeLoader {

    fun load(shapeLoadResult: ShapeLoadResult.Empty): n_2<Resource<LayerList>> {
        return n_2.L(Resource.success(LayerList(arrayListOf())))
    }
}
