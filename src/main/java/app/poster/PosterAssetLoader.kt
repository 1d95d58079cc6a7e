/*
 * Decodes a poster's background and foreground layers from the app's bundled assets and reports
 * the outcome as a stream of Resource values. load wraps loadItem in Observable.create, so no
 * asset is read until something subscribes, and each subscription reads every file again. loadItem
 * emits loading first, then one success or error, then completes.
 */
package app.poster

import android.content.Context
import android.graphics.BitmapFactory
import app.data.result.Resource
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.InputStream

class PosterAssetLoader(context: Context) {

    /**
     * Only the application context is kept, so the loader does not hold on to a shorter-lived
     * context such as an activity.
     */
    private val context: Context = context.applicationContext

    private val assetManager = this.context.assets

    fun load(itemLoadResult: ItemLoadResult.Asset): Observable<Resource<BitmapLoadResult>> {
        return Observable.create {
            loadItem(itemLoadResult, it)
        }
    }

    private fun loadItem(
        itemLoadResult: ItemLoadResult.Asset,
        emitter: ObservableEmitter<Resource<BitmapLoadResult>>
    ) {
        // Emitted before any asset is opened, with null data.
        emitter.onNext(Resource.loading(null))

        val backgroundData = itemLoadResult.itemData.data.backgroundData
        var backgroundBitmapLoadResult: BackgroundBitmapLoadResult? = null

        val foregroundBitmapLoadResultList = mutableListOf<ForegroundBitmapLoadResult>()

        var inputStream: InputStream? = null
        var err: Exception? = null

        try {
            // The background url is used as an asset path; a missing file throws, and the
            // exception is recorded in err instead of stopping the load.
            inputStream = assetManager.open(backgroundData.url)
            // decodeStream returns null rather than throwing on data it cannot decode, so a bad
            // image still counts as success with a null bitmap.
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
                inputStream = assetManager.open(foregroundLayer.url)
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

        // Only the last recorded error is reported, and the partly built result is dropped. For
        // example, if the background and the second of three layers both fail, err holds the
        // layer's exception and the error carries null data.
        if (err != null) {
            emitter.onNext(Resource.error(null, err))
        } else {
            emitter.onNext(Resource.success(BitmapLoadResult(backgroundBitmapLoadResult, foregroundBitmapLoadResultList)))
        }

        emitter.onComplete()
    }
}
