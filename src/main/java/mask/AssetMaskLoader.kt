/*
 * Loads an HDR mask bitmap from the app's bundled assets as an Observable of Resource states. Each
 * subscription emits a loading state, then opens the asset named by the mask item's downloadUrl
 * and decodes it. It then emits either success with an AssetBitmapItem or an error, and completes.
 * create adds no threading, so all of this runs on whichever scheduler subscribes.
 */
package mask

import android.content.Context
import android.graphics.BitmapFactory
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.Observable as FilterStream
import app.data.result.Resource
import java.io.InputStream

class AssetMaskLoader(context: Context) {

    /**
     * Only the application context is kept, so the context passed in is not held after
     * construction.
     */
    private val appContext = context.applicationContext

    private val assets = appContext.assets

    fun load(maskLoadResult: MaskLoadResult.HdrMaskLoadResult): FilterStream<Resource<MaskBitmapResult>> {
        return FilterStream.create {
            loadMaskFromAssets(maskLoadResult, it)
        }
    }

    private fun loadMaskFromAssets(
        maskLoadResult: MaskLoadResult.HdrMaskLoadResult,
        emitter: Emitter<Resource<MaskBitmapResult>>
    ) {
        var maskBitmapResultItem: MaskBitmapItem? = null

        emitter.onNext(Resource.loading(MaskBitmapResult(null)))

        var throwable: Exception? = null
        var inputStream: InputStream? = null
        try {
            inputStream = assets.open(maskLoadResult.getMaskItem().downloadUrl.orEmpty())
            // decodeStream returns null for data it cannot decode instead of throwing, so a
            // success can still carry a null bitmap.
            maskBitmapResultItem = MaskBitmapItem.AssetBitmapItem(
                BitmapFactory.decodeStream(inputStream)
            )
        } catch (exception: Exception) {
            throwable = exception
        } finally {
            // The stream is closed whether decoding succeeded or failed.
            inputStream?.close()
        }

        // Errors are delivered through onNext, not onError, so the stream always completes
        // normally and subscribers must check the Resource status.
        throwable?.let {
            emitter.onNext(Resource.error(MaskBitmapResult(null), it))
        } ?: run {
            emitter.onNext(Resource.success(MaskBitmapResult(maskBitmapResultItem)))
        }

        emitter.onComplete()
    }
}
