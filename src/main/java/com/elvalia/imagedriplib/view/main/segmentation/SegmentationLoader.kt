/*
 * Segments one bitmap on the io scheduler and publishes each state through a BehaviorSubject.
 * setMask cancels any earlier run and resets the state. It then starts a timer that reports
 * progress and a job that either reads a cached mask or computes and saves one. When the job ends,
 * by success, error or dispose, doFinally stops the timer.
 */
package com.elvalia.imagedriplib.view.main.segmentation

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.opencvlib.OpenCVLib
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import segmentation.SegmentationProcessor
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Segments the drip photo once (a mask kept under the cache directory by its key is reused) and
 * tells every drip and background load where the mask stands; a late subscriber gets the latest state.
 */
class SegmentationLoader(private val context: Context) {

    /**
     * Writes go through synchronized(results) because the timer and the job emit from different
     * threads.
     */
    private val results = BehaviorSubject.createDefault<SegmentationResult>(SegmentationResult.NotStarted)

    private var disposable: Disposable? = null

    fun loadSegmentationResult(): Observable<SegmentationResult> = results

    /**
     * A null bitmap leaves the state at NotStarted.
     */
    fun setMask(bitmap: Bitmap?, maskBitmapFileKey: String) {
        bitmap ?: return
        // Disposing the earlier job also stops its timer through doFinally, so two runs never
        // report at once.
        disposable?.dispose()
        synchronized(results) { results.onNext(SegmentationResult.NotStarted) }
        // Example: key "photo1" gives mask_drip/photo1.png under the cache directory.
        val maskFile = File(context.cacheDir, "mask_drip" + File.separator + maskBitmapFileKey + ".png")
        // Ticks 0 to 98, one per 100 ms, become InProgress 1 to 99, so progress holds at 99 after
        // about 9.9 s until the mask arrives.
        val progress = Observable.interval(100, TimeUnit.MILLISECONDS).take(99)
            .subscribe {
                // A tick racing the finished mask must not replace it as the latest state.
                synchronized(results) {
                    if (results.value !is SegmentationResult.Completed) results.onNext(SegmentationResult.InProgress(it.toFloat() + 1))
                }
            }
        disposable = Observable.fromCallable {
            val cached = if (maskFile.exists()) {
                // The cached mask is read into an ALPHA_8 bitmap of the photo's size.
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ALPHA_8)
                    .also { OpenCVLib.readBitmapFromFile(maskFile.path, it) }
            } else {
                null
            }
            val mask = cached ?: SegmentationProcessor(context.applicationContext).segment(bitmap).segmentedBitmap
            // Only a freshly computed mask is written; mkdirs creates the folder on first use.
            if (cached == null) {
                maskFile.parentFile?.mkdirs()
                OpenCVLib.saveBitmapToFile(maskFile.path, mask)
            }
            SegmentationResult.Completed(mask, maskFile.path)
        }
            .subscribeOn(Schedulers.io())
            .doFinally { progress.dispose() }
            .subscribe({ synchronized(results) { results.onNext(it) } }, { results.onNext(SegmentationResult.NotStarted) })
    }

    fun release() {
        // Disposing the job also stops the timer, while the subject keeps its last state.
        disposable?.dispose()
    }
}
