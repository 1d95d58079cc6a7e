/*
 * Yields a stream with a single success whose back and front layer results are both null, followed
 * by completion, with no loading item first.
 */
package app.bitmap.loader

import app.data.result.Resource
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import io.reactivex.Observable

class EmptyLayerLoader {

    fun load(itemLoadResult: ItemLoadResult.EmptyLoadResult): Observable<Resource<BitmapLoadResult>> {
        return Observable.just(
            Resource.success(
                BitmapLoadResult(
                    backgroundBitmapLoadResult = null,
                    foregroundBitmapLoadResult = null
                )
            )
        )
    }
}
