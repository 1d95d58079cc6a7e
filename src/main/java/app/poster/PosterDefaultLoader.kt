/*
 * Supplies the empty poster: a single success with no background and no foreground layers, with no
 * loading step before it.
 */
package app.poster

import app.data.result.Resource
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import io.reactivex.Observable

class PosterDefaultLoader {

    fun load(itemLoadResult: ItemLoadResult.Default): Observable<Resource<BitmapLoadResult>> {
        return Observable.just(Resource.success(BitmapLoadResult(null, emptyList())))
    }
}
