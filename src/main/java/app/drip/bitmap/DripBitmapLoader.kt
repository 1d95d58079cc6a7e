/*
 * Sends a drip result to the loader for its source: bundled assets, downloaded files, or a
 * pass-through for empty results. All three produce the same kind of LoadResult stream.
 */
package app.drip.bitmap

import android.content.Context
import com.elvalia.imagedriplib.LoadResult
import com.elvalia.imagedriplib.view.drip.driploader.DripResult
import io.reactivex.Observable

class DripBitmapLoader(private val context: Context) {

    private val assetLoader = AssetDripLoader(context)
    private val fileLoader = FileDripLoader(context)
    private val passthroughLoader = PassthroughDripLoader()

    fun load(dripLoadResult: DripResult?): Observable<LoadResult<DripBitmapResult>> {
        // The when has no else branch, so a new DripResult subtype needs a branch here. A null
        // argument throws at call time, before any Observable is created.
        return when (dripLoadResult) {
            is DripResult.AssetResult -> assetLoader.loadDrip(dripLoadResult)
            is DripResult.RemoteResult -> fileLoader.loadDrip(dripLoadResult)
            is DripResult.EmptyResult -> passthroughLoader.load(dripLoadResult)
            null -> throw IllegalArgumentException("Can not handle this background result. $dripLoadResult")
        }
    }
}
