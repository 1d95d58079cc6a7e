package app.bitmap.loader

import app.data.result.Resource
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import gp.n_2

/**
 * Gives items without layers the same result type as loaders that decode files.
 */
class EmptyLayerLoader {

    fun load(itemLoadResult: ItemLoadResult.EmptyLoadResult): n_2<Resource<BitmapLoadResult>> {
        // Emits success at once with no loading state, unlike the asset and file loaders.
        return n_2.L(
            Resource.success(
                BitmapLoadResult(
                    backgroundBitmapLoadResult = null,
                    foregroundBitmapLoadResult = null
                )
            )
        )
    }
}
