/*
 * Decodes a back and a front layer bitmap from the app's assets, using the paths in the item's
 * layer data, and wraps them in a Resource stream. Each subscription emits a loading item, then
 * either a success carrying both layer results or an error item, and then completes. The error
 * travels as a normal item rather than through onError.
 */
package app.bitmap.loader

import android.content.Context
import android.graphics.BitmapFactory
import app.data.result.Resource
import com.elvalia.duotonelib.shapeloader.ItemLoadResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.InputStream

class AssetLayerLoader(context: Context) {

    private val appContext = context.applicationContext
    private val assets = appContext.assets

    fun load(itemLoadResult: ItemLoadResult.AssetLoadResult): Observable<Resource<BitmapLoadResult>> {
        // Nothing is read until someone subscribes, and each subscriber triggers a fresh read of
        // both assets on the thread it subscribes on.
        return Observable.create { emitter ->
            emitAssetBitmaps(
                itemLoadResult = itemLoadResult,
                emitter = emitter
            )
        }
    }

    //load both layer bitmaps from the asset folder then emit the result,
    //the last failure wins over any loaded bitmap.
    private fun emitAssetBitmaps(
        itemLoadResult: ItemLoadResult.AssetLoadResult,
        emitter: ObservableEmitter<Resource<BitmapLoadResult>>
    ) {
        var inputStream: InputStream? = null

        emitter.onNext(Resource.loading(null))

        var exception: Exception? = null

        val backgroundBitmapLoadResult = try {
            inputStream = assets.open(itemLoadResult.item.layerData.backLayerImageData)
            // decodeStream returns null rather than throwing when the data is not a decodable
            // image, so a success can still carry a null bitmap.
            BackgroundBitmapLoadResult(BitmapFactory.decodeStream(inputStream))
        } catch (e: Exception) {
            exception = e
            null
        } finally {
            inputStream?.close()
        }

        val foregroundBitmapLoadResult = try {
            inputStream = assets.open(itemLoadResult.item.layerData.frontLayerImageData)
            ForegroundBitmapLoadResult(BitmapFactory.decodeStream(inputStream))
        } catch (e: Exception) {
            exception = e
            null
        } finally {
            inputStream?.close()
        }

        // If both layers fail, only the front layer's exception is reported, because it was
        // assigned last.
        if (exception != null) {
            emitter.onNext(Resource.error(null, exception))
        } else {
            emitter.onNext(
                Resource.success(
                    BitmapLoadResult(
                        backgroundBitmapLoadResult,
                        foregroundBitmapLoadResult
                    )
                )
            )
        }
        emitter.onComplete()
    }
}
