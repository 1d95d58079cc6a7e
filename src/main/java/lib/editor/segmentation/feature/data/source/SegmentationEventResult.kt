package lib.editor.segmentation.feature.data.source

import com.elvalia.segmentationuilib.views.main.segmentation.CompletedSegmentationResult

/**
 * The person mask's progress on the photo: running, done (the mask for the spiral and background
 * tabs), the motion trail ready (it is made from the same mask, right after it), or failed.
 */
sealed class SegmentationEventResult {
    object Loading : SegmentationEventResult()
    data class Completed(val result: CompletedSegmentationResult) : SegmentationEventResult()
    data class Motion(val result: CompletedSegmentationResult) : SegmentationEventResult()
    /**
     * throwable is null when the loader's resource carries no error.
     */
    data class Error(val throwable: Throwable?) : SegmentationEventResult()

    /**
     * Motion counts as ready too. Only Loading and Error do not.
     */
    fun isReady(): Boolean = this is Completed || this is Motion
}
