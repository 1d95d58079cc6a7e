package com.elvalia.imageposterlib.segmentation

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import segmentation.PersonSegmenter

/**
 * The person in the poster's photo: loadSegmentation(bitmap, key) finds the person's mask (on the
 * calling thread) and publishes it; loadSegmentation() gives the latest state to the item loaders.
 */
class SegmentationLoader(context: Context) {

    private val appContext = context.applicationContext

    /**
     * Starts at Loading, so a new subscriber gets a state at once and then the latest one.
     */
    private val subject = BehaviorSubject.createDefault<SegmentationResult>(SegmentationResult.Loading)

    fun loadSegmentation(bitmap: Bitmap?, maskBitmapKey: String) {
        if (bitmap == null) {
            subject.onNext(SegmentationResult.Error(IllegalArgumentException("No photo to segment.")))
            return
        }
        // Loading and the result are both emitted on the calling thread, one right after the
        // other.
        subject.onNext(SegmentationResult.Loading)
        try {
            // A new PersonSegmenter is made for each call, and the segmentation blocks the caller.
            subject.onNext(SegmentationResult.Completed(bitmap, PersonSegmenter(appContext).segment(bitmap), maskBitmapKey))
        } catch (e: Exception) {
            subject.onNext(SegmentationResult.Error(e))
        }
    }

    /**
     * Consecutive equal states, such as two Loading objects, reach subscribers only once.
     */
    fun loadSegmentation(): Observable<SegmentationResult> = subject.distinctUntilChanged()

    fun destroy() {
        // Ends every subscription; later onNext calls on a completed subject are ignored.
        subject.onComplete()
    }
}

/**
 * The state of the person's mask: loading, found (the photo and its ALPHA_8 mask), or failed.
 */
sealed class SegmentationResult {
    object Loading : SegmentationResult()
    data class Completed(val source: Bitmap, val mask: Bitmap, val maskBitmapKey: String) : SegmentationResult()
    data class Error(val throwable: Throwable) : SegmentationResult()
}
