/*
 * Gives empty drip results an immediate single success with both bitmaps null, skipping the
 * loading state that the other loaders emit.
 */
package app.drip.bitmap

import com.elvalia.imagedriplib.LoadResult
import com.elvalia.imagedriplib.view.drip.driploader.DripResult
import io.reactivex.Observable

class PassthroughDripLoader {

    fun load(dripLoadResult: DripResult.EmptyResult): Observable<LoadResult<DripBitmapResult>> {
        val item = DripBitmapResult(null, null)
        return Observable.just(LoadResult.success(item))
    }
}
