package lib.editor.segmentation.feature.data.source

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader
import io.reactivex.Observable
import java.util.UUID
import com.elvalia.japperlib.data.Status as LoadStatus

/**
 * The segmentation of the screen's photo, shared by the screen's view models: the person mask
 * (SegmentationLoader) and its events.
 */
class SegmentationRepository(context: Context) {

    /**
     * Built from the application context, so the loader holds no activity.
     */
    val segmentationLoader = SegmentationLoader(context.applicationContext)

    // Each screen keeps its mask under its own key.
    private val maskBitmapFileKey = UUID.randomUUID().toString()

    fun segment(bitmap: Bitmap) {
        // Segmenting again reuses this repository's key.
        segmentationLoader.load(bitmap, maskBitmapFileKey)
    }

    /**
     * Loading, then the mask followed by the motion trail, or the error.
     */
    fun getEventResultObservable(): Observable<SegmentationEventResult> =
        segmentationLoader.observeResult().concatMap { resource ->
            val result = resource.data
            // concatMap keeps the order, so a success always gives Completed and then Motion, both
            // from the same result.
            when {
                resource.status == LoadStatus.LOADING -> Observable.just(SegmentationEventResult.Loading)
                // A success without data falls through to Error, with that resource's error, which
                // may be null.
                resource.status == LoadStatus.SUCCESS && result != null -> Observable.just(
                    SegmentationEventResult.Completed(result),
                    SegmentationEventResult.Motion(result)
                )
                else -> Observable.just(SegmentationEventResult.Error(resource.error))
            }
        }

    fun destroy() {
        // Callers dispose their event subscriptions before calling this.
        segmentationLoader.destroy()
    }
}
