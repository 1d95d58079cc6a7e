/*
 * Holds the newest segmentation event beside the previous one; a state with no event yet, as
 * empty() gives, counts as loading just like an explicit Loading event.
 */
package lib.editor.segmentation

import lib.editor.segmentation.feature.data.source.SegmentationEventResult

/**
 * The latest segmentation event and the one before it.
 */
data class SegmentationViewState(
    val segmentationEventResult: SegmentationEventResult?,
    val previouslySegmentationEventResult: SegmentationEventResult?
) {
    fun isLoading(): Boolean = segmentationEventResult == null || segmentationEventResult is SegmentationEventResult.Loading

    companion object {
        fun empty() = SegmentationViewState(null, null)
    }
}
