/*
 * Each load cancels the running job and posts a loading state. On an io thread it then reuses the
 * PNG stored under the key if its size matches the photo, or runs SegmentationProcessor and stores
 * the new mask. The outcome goes into a BehaviorSubject, so a late observer still gets the latest
 * state: success with the photo, mask and mask bounds, or an error. setMaskBitmap swaps an edited
 * mask into the current result, and destroy disposes the running job while leaving the subject
 * open.
 */
package com.elvalia.segmentationuilib.views.main.segmentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import com.elvalia.opencvlib.OpenCVLib
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import resource.DataResource
import segmentation.SegmentationProcessor
import java.io.File

/**
 * Segments a photo off the main thread (the person mask of SegmentationProcessor), keeps the mask
 * as a PNG under the cache directory by its key, and replays the latest result to every observer.
 */
class SegmentationLoader(private val context: Context) {

    /**
     * Holds the latest state. getResult reads its data, which is null while loading and after an
     * error.
     */
    private val resultSubject = BehaviorSubject.create<DataResource<CompletedSegmentationResult>>()

    private var disposable: Disposable? = null

    fun observeResult(): Observable<DataResource<CompletedSegmentationResult>> = resultSubject

    fun getResult(): CompletedSegmentationResult? = resultSubject.value?.data

    fun load(bitmap: Bitmap?, maskBitmapFileKey: String) {
        // A newer load replaces an older one, so a slower earlier segmentation cannot post over
        // it.
        disposable?.dispose()
        resultSubject.onNext(DataResource.loading(null))
        // There is no observeOn, so the success or error state is emitted on the io thread;
        // observers that touch views must switch threads themselves.
        disposable = Observable.fromCallable { segment(bitmap, maskBitmapFileKey) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { resultSubject.onNext(DataResource.success(it)) },
                { resultSubject.onNext(DataResource.error(null, it)) }
            )
    }

    private fun segment(bitmap: Bitmap?, maskBitmapFileKey: String): CompletedSegmentationResult {
        // A null photo fails here and reaches observers as an error state, not as a throw on the
        // caller's thread.
        requireNotNull(bitmap) { "Segmentation Error. Given bitmap is null." }
        // A mask cached for this key is reused instead of segmenting again.
        val maskBitmap = loadMaskBitmap(maskBitmapFileKey, bitmap)
            ?: SegmentationProcessor(context.applicationContext).segment(bitmap).segmentedBitmap.also {
                saveMaskBitmap(it, maskBitmapFileKey)
            }
        return CompletedSegmentationResult(bitmap, maskBitmap, computeBorderRect(maskBitmap))
    }

    /**
     * Replaces the mask of the current result (after the mask editor) and stores it under the key.
     */
    fun setMaskBitmap(maskBitmap: Bitmap, maskBitmapFileKey: String) {
        // With no finished result there is no photo to pair the mask with, so the edit is dropped
        // and nothing is stored.
        val current = getResult() ?: return
        saveMaskBitmap(maskBitmap, maskBitmapFileKey)
        resultSubject.onNext(
            DataResource.success(
                CompletedSegmentationResult(current.originalBitmap, maskBitmap, computeBorderRect(maskBitmap))
            )
        )
    }

    private fun computeBorderRect(mask: Bitmap): RectF {
        // The border comes back as flat x, y pairs. When it is null, the whole mask counts as the
        // bounds.
        val border = OpenCVLib.getSegmentationBorder(mask)
            ?: return RectF(0f, 0f, mask.width.toFloat(), mask.height.toFloat())
        // Starts as an empty rect at the first point and grows to take in each later point. For
        // example, (4,2), (10,7) and (6,1) give left 4, top 1, right 10, bottom 7.
        val rect = RectF(border[0].toFloat(), border[1].toFloat(), border[0].toFloat(), border[1].toFloat())
        for (i in 2 until border.size step 2) rect.union(border[i].toFloat(), border[i + 1].toFloat())
        return rect
    }

    private fun loadMaskBitmap(maskBitmapFileKey: String, bitmap: Bitmap): Bitmap? {
        val maskFilePath = getMaskFilePath(maskBitmapFileKey)
        // Decodes only the stored PNG's size. A missing or unreadable file leaves outWidth and
        // outHeight at -1, which fails the size check below.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(maskFilePath, options)
        // A mask of another size belongs to another photo.
        if (options.outWidth != bitmap.width || options.outHeight != bitmap.height) return null
        // ALPHA_8 holds one byte per pixel. The file is read into this bitmap, which is then
        // returned.
        val mask = Bitmap.createBitmap(options.outWidth, options.outHeight, Bitmap.Config.ALPHA_8)
        OpenCVLib.readBitmapFromFile(maskFilePath, mask)
        return mask
    }

    private fun saveMaskBitmap(bitmap: Bitmap, maskBitmapFileKey: String) {
        val maskFile = File(getMaskFilePath(maskBitmapFileKey))
        // Creates mask_segmentation on the first save.
        maskFile.parentFile?.mkdirs()
        OpenCVLib.saveBitmapToFile(maskFile.path, bitmap)
    }

    private fun getMaskFilePath(maskBitmapFileKey: String): String {
        // The key alone names the file, so two photos given one key share a slot; only the size
        // check in loadMaskBitmap tells them apart.
        return context.cacheDir.path + File.separator + "mask_segmentation" + File.separator + maskBitmapFileKey + ".png"
    }

    fun destroy() {
        disposable?.dispose()
    }
}
