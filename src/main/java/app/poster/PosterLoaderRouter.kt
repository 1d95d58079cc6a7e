/*
 * Chooses the loader that matches the kind of ItemLoadResult. The router creates one loader of
 * each kind and reuses it for every call.
 */
package app.poster

import android.content.Context
import app.data.result.Resource
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import io.reactivex.Observable

class PosterLoaderRouter(private val context: Context) {

    private val assetLoader = PosterAssetLoader(context)
    private val cacheLoader = PosterCacheLoader()
    private val defaultLoader = PosterDefaultLoader()

    fun load(itemLoadResult: ItemLoadResult?): Observable<Resource<BitmapLoadResult>> {
        // The else branch also covers null. The exception is thrown inside load itself, before any
        // Observable exists, so it reaches the caller directly rather than through onError.
        return when(itemLoadResult) {
            is ItemLoadResult.Asset -> assetLoader.load(itemLoadResult)
            is ItemLoadResult.Cached -> cacheLoader.load(itemLoadResult)
            is ItemLoadResult.Default -> defaultLoader.load(itemLoadResult)
            else -> throw IllegalArgumentException("Can not handle this background result. $itemLoadResult")
        }
    }
}
