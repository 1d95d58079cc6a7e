/*
 * Decodes a drip bitmap and its shadow from the app's bundled assets and reports the outcome as
 * LoadResult values. Each subscription first emits a loading state with both bitmaps null. It then
 * reads the drip and the shadow separately, so a failure in one does not skip the other, and
 * finally emits one success or error and completes. Failures go through onNext as error values,
 * not through onError.
 */
package app.drip.bitmap

import android.content.Context
import android.content.res.AssetManager
import android.graphics.BitmapFactory
import com.elvalia.imagedriplib.LoadResult
import com.elvalia.imagedriplib.view.drip.driploader.DripResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.InputStream

class AssetDripLoader(context: Context) {

    /**
     * Uses the application context, so the loader does not hold on to a shorter-lived context such
     * as an Activity.
     */
    private val context = context.applicationContext
    private val assets: AssetManager = this.context.assets

    fun loadDrip(dripLoadResult: DripResult.AssetResult): Observable<LoadResult<DripBitmapResult>> {
        // Observable.create runs the asset reads again for each subscription, on the subscriber's
        // thread or scheduler.
        return Observable.create { emitter ->
            emitAssetDrip(dripLoadResult, emitter)
        }
    }

    private fun emitAssetDrip(dripLoadResult: DripResult.AssetResult, emitter: ObservableEmitter<LoadResult<DripBitmapResult>>) {
        emitter.onNext(LoadResult.loading(DripBitmapResult(null, null)))

        //load drip bitmap
        var dripBitmapItem: DripBitmapItem?
        var dripBitmapThrowable: Throwable?

        var inputStream: InputStream? = null

        try {
            inputStream = assets.open(dripLoadResult.getDripItem().dripUrl ?: "")
            val bmp = BitmapFactory.decodeStream(inputStream)
            dripBitmapItem = DripBitmapItem.AssetDripBitmap(bmp)
            dripBitmapThrowable = null
        } catch (exception: Exception) {
            dripBitmapItem = null
            dripBitmapThrowable = exception
        } finally {
            inputStream?.close()
        }

        //load shadow drip bitmap
        var shadowBitmapItem: ShadowDripBitmapItem?
        var shadowBitmapThrowable: Throwable?

        inputStream = null

        try {
            inputStream = assets.open(dripLoadResult.getDripItem().shadowUrl ?: "")
            val bmp = BitmapFactory.decodeStream(inputStream)
            shadowBitmapItem = ShadowDripBitmapItem.AssetShadowDripBitmap(bmp)
            shadowBitmapThrowable = null
        } catch (exception: Exception) {
            shadowBitmapItem = null
            shadowBitmapThrowable = exception
        } finally {
            inputStream?.close()
        }

        if (dripBitmapThrowable == null && shadowBitmapThrowable == null) {
            emitter.onNext(LoadResult.success(DripBitmapResult(dripBitmapItem, shadowBitmapItem)))
        } else {

            // The drip's exception takes priority; if only the shadow failed, a new Throwable
            // carries just the shadow's message. For example, if the drip decodes and the shadow
            // is missing, the error holds the drip item and a null shadow.
            emitter.onNext(
                LoadResult.error(
                    DripBitmapResult(dripBitmapItem, shadowBitmapItem), dripBitmapThrowable
                        ?: Throwable(shadowBitmapThrowable?.message ?: "")
                )
            )
        }

        emitter.onComplete()
    }
}
