/*
 * Decodes a poster's background and foreground layers from files already downloaded to local
 * storage, and emits the same Resource sequence as the asset loader. loadItem first builds a map
 * from each download record's url to its file path, then looks up every layer url in that map
 * before opening the file. Observable.create runs the whole load again for each subscription,
 * emitting loading, then one success or error, then completion.
 */
package app.poster

import android.graphics.BitmapFactory
import app.data.result.Resource
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import java.io.FileInputStream

class PosterCacheLoader {

    fun load(itemLoadResult: ItemLoadResult.Cached): Observable<Resource<BitmapLoadResult>> {
        return Observable.create {
            loadItem(itemLoadResult, it)
        }
    }

    private fun loadItem(
        itemLoadResult: ItemLoadResult.Cached,
        emitter: ObservableEmitter<Resource<BitmapLoadResult>>
    ) {
        emitter.onNext(Resource.loading(null))

        // Maps each downloaded url to its cached file path
        val urlToFileKeyMap = HashMap<String, String>()
        itemLoadResult.downloadResult.items.forEach {
            // If two records share a url, the path from the later record wins.
            urlToFileKeyMap[it.fileRecord.url] = it.fileRecord.filePath
        }

        val backgroundData = itemLoadResult.itemData.data.backgroundData
        var backgroundBitmapLoadResult: BackgroundBitmapLoadResult? = null
        val foregroundBitmapLoadResultList = mutableListOf<ForegroundBitmapLoadResult>()

        var inputStream: FileInputStream? = null
        var err: Exception? = null

        try {
            // A url with no download record makes the lookup null, so the !! throws a
            // NullPointerException, which is caught and recorded just like a missing file.
            val bitmapFile = File(urlToFileKeyMap[backgroundData.url]!!)
            inputStream = FileInputStream(bitmapFile)
            backgroundBitmapLoadResult = BackgroundBitmapLoadResult(
                BitmapFactory.decodeStream(inputStream),
                backgroundData.blendMode
            )
        } catch (ex: Exception) {
            err = ex
        } finally {
            inputStream?.close()
        }

        // A failing layer records the error and loading goes on with the next one
        for (foregroundLayer in itemLoadResult.itemData.data.foregroundLayers) {
            try {
                // Each layer is looked up the same way. One missing layer makes the whole load end
                // in error, but the remaining layers are still decoded.
                val bitmapFile = File(urlToFileKeyMap[foregroundLayer.url]!!)
                inputStream = FileInputStream(bitmapFile)
                foregroundBitmapLoadResultList.add(
                    ForegroundBitmapLoadResult(
                        BitmapFactory.decodeStream(inputStream),
                        foregroundLayer.blendMode
                    )
                )
            } catch (ex: Exception) {
                err = ex
            } finally {
                inputStream?.close()
            }
        }

        // As in the asset loader, the last error wins, and the bitmaps decoded so far are
        // discarded.
        if (err != null) {
            emitter.onNext(Resource.error(null, err))
        } else {
            emitter.onNext(Resource.success(BitmapLoadResult(backgroundBitmapLoadResult, foregroundBitmapLoadResultList)))
        }

        emitter.onComplete()
    }
}
