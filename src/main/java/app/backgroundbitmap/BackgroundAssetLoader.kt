/*
 * Decodes a bitmap from an app asset named by the item's backgroundUrl and reports it as a stream
 * of load results: first loading, then success or error, then completion. loadAsset only wraps
 * loadAssetBitmap in FilterStream.create, so all the work runs inside the emitter callback. The
 * asset stream is closed in finally whether decoding worked or not.
 */
package app.backgroundbitmap

import android.content.Context
import android.content.res.AssetManager
import android.graphics.BitmapFactory
import com.elvalia.imagedriplib.LoadResult
import com.elvalia.imagedriplib.view.background.backgroundloader.InfiniteScrollListener
import stream.FilterStream
import stream.StreamEmitter
import java.io.InputStream

class BackgroundAssetLoader(context: Context) {

    private val appContext = context.applicationContext
    private val assets: AssetManager = appContext.assets

    fun loadAsset(backgroundLoadResult: InfiniteScrollListener.GalleryFolderItemAllProvider) =
        FilterStream.create<LoadResult<BackgroundBitmapResult>> { emitter ->
            loadAssetBitmap(backgroundLoadResult = backgroundLoadResult, emitter = emitter)
        }

    private fun loadAssetBitmap(
        backgroundLoadResult: InfiniteScrollListener.GalleryFolderItemAllProvider,
        emitter: StreamEmitter<LoadResult<BackgroundBitmapResult>>
    ) {
        // The loading result with no item goes out first, so subscribers learn the load has
        // started before any decoding happens.
        emitter.onNext(LoadResult.loading(BackgroundBitmapResult(null)))

        var inputStream: InputStream? = null

        var throwable: Throwable?
        var assetItem: BackgroundBitmapItem.AssetItem?

        try {
            // The opened stream is captured through also so that finally can close it.
            // decodeStream returns null for data it cannot decode rather than throwing, so such an
            // asset still ends in success, with a null bitmap.
            val bitmap = BitmapFactory.decodeStream(
                assets.open(
                    backgroundLoadResult.backgroundItem.backgroundUrl
                        ?: ""
                ).also { inputStream = it }
            )

            assetItem = BackgroundBitmapItem.AssetItem(
                bitmap = bitmap
            )

            throwable = null
        } catch (exception: Exception) {
            assetItem = null
            throwable = exception
        } finally {
            inputStream?.close()
        }

        if (throwable != null) {
            // On failure assetItem was set to null in the catch, so the error result carries no
            // item.
            emitter.onNext(LoadResult.error(BackgroundBitmapResult(assetItem), throwable))
        } else {
            emitter.onNext(LoadResult.success(BackgroundBitmapResult(assetItem)))
        }

        emitter.onComplete()
    }
}
