/*
 * Loads the pop art photo and its person mask once, on the io scheduler, and publishes the outcome
 * through a subject that replays the latest state. initialize must run before segmentationResult
 * yields anything, and sourceBitmap stays null until the photo has been decoded.
 */
package com.elvalia.popartlib.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import app.bitmap.BitmapDecoder
import app.rx.addDisposable
import com.elvalia.opencvlib.OpenCVLib
import com.elvalia.popartlib.hdr.SegmentationState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import segmentation.SegmentationProcessor
import java.io.File
import java.io.FileOutputStream

/**
 * Loads the pop art photo (at most maxSize a side; its own copy is kept as the request's
 * picturePath) and its person mask, which is cached under the mask file name so a recreated
 * screen does not segment again.
 */
class CysaTixViewModel(app: Application) : AndroidViewModel(app) {

    private val disposables = CompositeDisposable()

    /**
     * Replaying the latest state lets a screen that subscribes late, or after recreation, still
     * receive Loading, Success or Error.
     */
    private val segmentationSubject = BehaviorSubject.create<SegmentationState>()

    private var sourceBitmap: Bitmap? = null

    fun initialize(requestData: CysaTixRequestData?, maskFileName: String) {
        // A view model kept across recreation has loaded already.
        if (segmentationSubject.hasValue()) return
        // Emitted before the work starts, so a second initialize during segmentation also returns
        // early.
        segmentationSubject.onNext(SegmentationState.Loading)
        // There is no observeOn, so states reach subscribers on the io thread.
        disposables.addDisposable(
            Single.fromCallable { segment(requestData, maskFileName) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { segmentationSubject.onNext(it) },
                    { segmentationSubject.onNext(SegmentationState.Error(it)) }
                )
        )
    }

    fun segmentationResult(): Observable<SegmentationState> = segmentationSubject

    fun sourceBitmap(): Bitmap? = sourceBitmap

    private fun segment(requestData: CysaTixRequestData?, maskFileName: String): SegmentationState {
        val context = getApplication<Application>()
        val folder = File(context.cacheDir, "pop_art").apply { mkdirs() }
        val picturePath = requestData?.picturePath
        // A copy saved by an earlier load is decoded directly; otherwise filePath is decoded at
        // maxSize, and a null bitmap ends in Error.
        val bitmap = if (picturePath != null && File(picturePath).exists()) {
            BitmapFactory.decodeFile(picturePath)
        } else {
            BitmapDecoder().decodeRotated(requestData?.filePath ?: "", requestData?.maxSize ?: 0)
        } ?: return SegmentationState.Error(IllegalArgumentException("Can not load " + requestData?.filePath))
        // The first load saves a JPEG copy named after the mask file and stores its path in the
        // request, so later loads skip filePath.
        if (picturePath == null || !File(picturePath).exists()) {
            val pictureFile = File(folder, "picture_" + maskFileName + ".jpg")
            FileOutputStream(pictureFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            requestData?.picturePath = pictureFile.absolutePath
        }
        sourceBitmap = bitmap

        val maskFile = File(folder, "$maskFileName.png")
        val mask = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ALPHA_8)
        // A mask saved earlier is read into an ALPHA_8 bitmap of the photo's size instead of
        // segmenting again.
        if (maskFile.exists()) {
            OpenCVLib.readBitmapFromFile(maskFile.absolutePath, mask)
            return SegmentationState.Success(bitmap, mask, maskFile.absolutePath)
        }
        val segmented = SegmentationProcessor(context).segment(bitmap).segmentedBitmap
        // The new mask is written under the mask name so the next load takes the branch above.
        OpenCVLib.saveBitmapToFile(maskFile.absolutePath, segmented)
        return SegmentationState.Success(bitmap, segmented, maskFile.absolutePath)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
