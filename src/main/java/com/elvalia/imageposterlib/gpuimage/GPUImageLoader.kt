/*
 * Applies a lookup-table or tone-curve filter to one held source bitmap with GPUImage and reports
 * progress and the result as a stream. setBitmap stores the bitmap, hands it to the GPUImage
 * instance and signals readiness. applyFilter waits on that signal, so nothing is emitted until
 * setBitmap has been called at least once. Each pass installs one filter on the shared GPUImage,
 * renders synchronously and sends simulated progress ticks meanwhile.
 */
package com.elvalia.imageposterlib.gpuimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elvalia.imageposterlib.zalvevex.BaseData
import com.elvalia.imageposterlib.model.Origin
import app.rx.disposeSafely
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import imaging.AssetBitmapLoader
import io.reactivex.subjects.BehaviorSubject
import jp.co.cyberagent.android.gpuimage.GPUImage
import io.reactivex.Observable
import app.rx.schedulers.RxSchedulers
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

class GPUImageLoader(appContext: Context) {

    /**
     * Emits true on each setBitmap call and replays the latest value to new subscribers, so
     * applyFilter starts at once if a bitmap is already set and otherwise waits.
     */
    private val readySubject = BehaviorSubject.create<Boolean>()

    private var sourceBitmap: Bitmap? = null

    /**
     * Replaces both the field and the GPUImage image, so every live applyFilter subscription
     * reruns its filter against the new bitmap.
     */
    fun setBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
        gpuImage.setImage(bitmap)
        readySubject.onNext(true)
    }

    private val context = appContext
    private val gpuImage = GPUImage(appContext.applicationContext)

    fun applyFilter(baseData: BaseData): Observable<FilterResult> {

        // concatMap runs one filter pass per readiness signal, one after another; since the
        // subject never completes, the returned stream does not complete either.
        return readySubject.concatMap {

            Observable.create<FilterResult> { emitter ->

                if (sourceBitmap == null || sourceBitmap!!.isRecycled) {
                    emitter.onNext(FilterResult.Error(Throwable("GPUImageLoader : original bitmap is null or recycled")))
                    emitter.onComplete()
                    return@create
                }

                // With neither path set there is nothing to apply, so the untouched source bitmap
                // comes back as a Success with no Running values.
                if (baseData.lutFilePath.isNullOrEmpty() && baseData.acvFilePath.isNullOrEmpty()) {
                    emitter.onNext(FilterResult.Success(filterAppliedBitmap = sourceBitmap))
                    emitter.onComplete()
                    return@create
                }

                // Progress is simulated and not tied to the real filter work: one Running value
                // every 25 ms, counting 0 to 99, so it lasts about 2.5 s at most. The ticks come on
                // a computation thread, so they and the result are sent under the emitter's lock; a
                // tick that waited past onComplete is dropped by the emitter.
                val fakeProgressDisposable = getFakeProgress()
                    .subscribeOn(RxSchedulers.computation())
                    .subscribe {
                        synchronized(emitter) { emitter.onNext(FilterResult.Running(it)) }
                    }

                // apply filter
                if (!baseData.acvFilePath.isNullOrEmpty()) {
                    // The tone curve is checked first, so when both paths are set only the acv
                    // file is used.
                    applyToneCurveFilter(baseData.origin, baseData.acvFilePath, baseData.acvRemoteFilePath)
                } else if (!baseData.lutFilePath.isNullOrEmpty()) {
                    applyLutFilter(baseData.origin, baseData.lutFilePath, baseData.lutRemoteFilePath)
                }

                // Renders the source through the filter just installed and blocks this thread;
                // progress ticks keep arriving meanwhile.
                val filterAppliedBitmap = gpuImage.getBitmapWithFilterApplied()

                // Stops the ticks so no further Running value is queued behind the Success.
                fakeProgressDisposable.disposeSafely()

                synchronized(emitter) {
                    emitter.onNext(FilterResult.Success(filterAppliedBitmap = filterAppliedBitmap))
                    emitter.onComplete()
                }

            }
        }
    }

    /**
     * interval counts 0, 1, 2 and so on every 25 ms as Long; take(100) ends it at 99, about 2.5 s
     * in.
     */
    private fun getFakeProgress(): Observable<Int> {
        return Observable
            .interval(25, TimeUnit.MILLISECONDS)
            .take(100)
            .map { it.toInt() }
    }

    /**
     * For ASSET the lookup image is read from the app's assets by path; for REMOTE it is decoded
     * from the cached local file.
     */
    private fun applyLutFilter(origin: Origin, filterAssetFilePath: String?, filterCacheFilePath: String?) {
        val lutFilter = GPUImageLookupFilter()
        when (origin) {
            Origin.ASSET -> {
                filterAssetFilePath?.let {
                    val bitmap = AssetBitmapLoader.loadBitmap(context.assets, it)
                    lutFilter.setBitmap(bitmap)
                }
            }
            Origin.REMOTE -> {
                filterCacheFilePath?.let {
                    val bitmap = BitmapFactory.decodeFile(it)
                    lutFilter.setBitmap(bitmap)
                }
            }
            Origin.NONE -> {
            }
        }
        gpuImage.setFilter(lutFilter)
    }

    private fun applyToneCurveFilter(origin: Origin, filterAssetFilePath: String?, filterCacheFilePath: String?) {

        val toneCurveFilter = GPUImageToneCurveFilter()
        when (origin) {
            Origin.ASSET -> {
                filterAssetFilePath?.let {
                    toneCurveFilter.setFromCurveFileInputStream(context.resources.assets.open(it))
                }
            }
            Origin.REMOTE -> {
                filterCacheFilePath?.let {
                    toneCurveFilter.setFromCurveFileInputStream(FileInputStream(File(it)))
                }
            }
            Origin.NONE -> {
            }
        }

        gpuImage.setFilter(toneCurveFilter)

    }
}
