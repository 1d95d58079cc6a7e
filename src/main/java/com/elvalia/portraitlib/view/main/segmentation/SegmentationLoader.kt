/*
 * Produces a person-segmentation mask for a bitmap on a background thread and publishes progress,
 * success or error results to a stream that replays the latest result to the UI. startSegmentation
 * builds an Observable that runs segmentAndEmit on the io scheduler and forwards each result, on
 * the main thread, into resultSubject, which getResultStream exposes. segmentAndEmit first tries a
 * PNG mask cached for the given key. Only when none is found does it run SegmentationProcessor,
 * emit timed progress meanwhile and write the mask to that same path. Both paths derive the mask's
 * bounding rectangle with computeBorderRect.
 */
package com.elvalia.portraitlib.view.main.segmentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Path
import android.graphics.RectF
import com.elvalia.opencvlib.OpenCVLib
import app.rx.disposeSafely
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import segmentation.SegmentationProcessor
import java.io.File
import java.util.concurrent.TimeUnit

internal class SegmentationLoader(private val context: Context) {

    /**
     * Late subscribers receive the most recent result, so a view that attaches after segmentation
     * has finished still gets the mask.
     */
    private val resultSubject = BehaviorSubject.create<SegmentationResult>()

    /**
     * Holds the current segmentation subscription; each startSegmentation call replaces it, and
     * dispose releases it.
     */
    private var disposable: Disposable? = null

    /**
     * Emits one SegmentationSuccess or SegmentationError, possibly preceded by Progress values,
     * and then completes. It runs on the io scheduler, so the blocking file reads and the
     * segmentation stay off the main thread.
     */
    private fun segmentAndEmit(
        bitmap: Bitmap?,
        maskBitmapFileKey: String,
        emitter: ObservableEmitter<SegmentationResult>
    ) {

        // A null bitmap ends the stream with an error result rather than throwing, so subscribers
        // still see a final SegmentationResult.
        if (bitmap == null) {
            emitter.onNext(SegmentationResult.SegmentationError(IllegalArgumentException("Segmentation Error. Given bitmap is null.")))
            emitter.onComplete()
            return
        }

        // A mask cached for this key is reused instead of segmenting again.
        val loadedMaskBitmap = loadMaskBitmap(maskBitmapFileKey)
        val maskBitmap: Bitmap
        val segmentedRect: RectF

        // On a cache hit no Progress values are emitted and the success result is delivered at
        // once.
        if (loadedMaskBitmap != null) {

            maskBitmap = loadedMaskBitmap
            segmentedRect = computeBorderRect(maskBitmap)
            val maskFilePath = getMaskFilePath(maskBitmapFileKey)

            emitter.onNext(
                SegmentationResult.SegmentationSuccess(
                    bitmap = maskBitmap,
                    segmentedRectF = segmentedRect,
                    maskFilePath = maskFilePath,
                    originalBitmap = bitmap
                )
            )
            emitter.onComplete()

            return
        }

        // Progress is simulated on its own interval while segment() blocks this thread, and its
        // values are pushed into the same emitter.
        val progressDisposable = fakeProgress
            .subscribeOn(Schedulers.io())
            .subscribe {
                emitter.onNext(SegmentationResult.Progress(it))
            }

        try {

            val segmentationProcessor = SegmentationProcessor(context.applicationContext)
            val segmentation = segmentationProcessor.segment(bitmap)

            // Progress is stopped before the success result is emitted.
            if (!progressDisposable.isDisposed) {
                progressDisposable.dispose()
            }

            maskBitmap = segmentation.segmentedBitmap
            // The mask is saved before emitting, so a later call with the same key finds it
            // through loadMaskBitmap.
            saveMaskBitmap(maskBitmap, maskBitmapFileKey)
            segmentedRect = computeBorderRect(maskBitmap)

            val maskFilePath = getMaskFilePath(maskBitmapFileKey)

            emitter.onNext(
                SegmentationResult.SegmentationSuccess(
                    bitmap = maskBitmap,
                    segmentedRectF = segmentedRect,
                    maskFilePath = maskFilePath,
                    originalBitmap = bitmap
                )
            )
        } catch (e: Exception) {

            // A failure in segmenting, saving or border detection becomes a SegmentationError
            // value rather than an error signal, which keeps resultSubject open for later runs.
            emitter.onNext(SegmentationResult.SegmentationError(e))
        } finally {
            // Completes the stream on both the success path and the error path.
            emitter.onComplete()
        }
    }

    /**
     * Returns the axis-aligned bounds of the polygon traced by the mask border. For example, the
     * fallback points for a 200x300 mask give the rectangle from 0,0 to 200,300.
     */
    private fun computeBorderRect(mask: Bitmap): RectF {

        val segmentationPath = Path()
        val segmentationRect = RectF()

        // Border comes as flat x, y pairs; the whole bitmap is used when none is found.
        var border2dPoints = OpenCVLib.getSegmentationBorder(mask)
        if (border2dPoints == null) {
            border2dPoints = intArrayOf(
                0, 0, mask.width, 0, mask.width, mask.height, 0, mask.height
            )
        }

        segmentationPath.moveTo(
            border2dPoints[0].toFloat(),
            border2dPoints[1].toFloat()
        )

        // Pairs from index 2 onward become line segments; for example, 8 values give 3 lineTo
        // calls after the moveTo.
        for (i in 2 until border2dPoints.size step 2) {

            val pX = border2dPoints[i].toFloat()
            val pY = border2dPoints[i + 1].toFloat()
            segmentationPath.lineTo(pX, pY)
        }

        segmentationPath.close()
        // The path has only straight segments, so the bounds of its points are the bounds of the
        // polygon.
        segmentationPath.computeBounds(segmentationRect, false)

        return segmentationRect
    }

    /**
     * Cancels the running segmentation only; resultSubject is left as it is, so its last result
     * stays available.
     */
    fun dispose() {
        disposable.disposeSafely()
    }

    /**
     * Returns null when no readable image exists at the key's path. It first decodes only the
     * header to learn the size, then allocates an ALPHA_8 bitmap of that size and fills it through
     * OpenCVLib.
     */
    private fun loadMaskBitmap(maskBitmapFileKey: String): Bitmap? {

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        val maskFilePath = getMaskFilePath(maskBitmapFileKey)

        BitmapFactory.decodeFile(maskFilePath, options)

        val width = options.outWidth
        val height = options.outHeight

        // A missing or undecodable file leaves outWidth and outHeight at -1, which ends here.
        if (width <= 0 || height <= 0) {
            return null
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        OpenCVLib.readBitmapFromFile(
            maskFilePath,
            bitmap
        )

        return bitmap
    }

    /**
     * The path is cacheDir/mask_portrait/<key>.png. The same key always maps to the same file, and
     * the cache lookup depends on that.
     */
    private fun getMaskFilePath(maskBitmapFileKey: String): String {
        return context.cacheDir.path + File.separator + "mask_portrait" + File.separator + maskBitmapFileKey + ".png"
    }

    private fun saveMaskBitmap(bitmap: Bitmap, maskBitmapFileKey: String) {

        val maskFilePath = getMaskFilePath(maskBitmapFileKey)
        val maskFile = File(maskFilePath)
        // Creates the mask_portrait directory on the first save, so the write has a place to go.
        maskFile.parentFile?.mkdirs()

        OpenCVLib.saveBitmapToFile(maskFilePath, bitmap)
    }

    /**
     * Returned typed as an Observable, so callers only receive results and do not push them.
     */
    fun getResultStream(): Observable<SegmentationResult> {
        return resultSubject
    }

    // Emits 0..99, one value every 100 ms, while segmentation runs.
    val fakeProgress: Observable<Int>
        get() {
            // A new interval is built on each access, so each segmentation run starts counting
            // from 0.
            return Observable.interval(100, TimeUnit.MILLISECONDS)
                .take(100)
                .map { it.toInt() }
        }

    /**
     * Cancels any run in flight before starting a new one, so results of the previous run stop
     * flowing into resultSubject.
     */
    fun startSegmentation(bitmap: Bitmap?, maskBitmapFileKey: String) {
        disposable.disposeSafely()

        disposable = Observable
            .create<SegmentationResult> { emitter ->
                segmentAndEmit(bitmap, maskBitmapFileKey, emitter)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                resultSubject.onNext(it)
            }
    }
}
