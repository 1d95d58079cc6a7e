/*
 * Emits one success with a null item and no loading result, standing for no background.
 */
package app.backgroundbitmap

import com.elvalia.imagedriplib.LoadResult
import com.elvalia.imagedriplib.view.background.backgroundloader.InfiniteScrollListener
import stream.FilterStream

class NoneBackgroundLoader {
    fun loadEmpty(backgroundLoadResult: InfiniteScrollListener.NoneResult): FilterStream<LoadResult<BackgroundBitmapResult>> {
        return FilterStream.just(LoadResult.success(BackgroundBitmapResult(null)))
    }
}
