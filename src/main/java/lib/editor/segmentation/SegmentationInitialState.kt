package lib.editor.segmentation

import com.elvalia.segmentationuilib.SegmentationTabConfig
import com.elvalia.segmentationuilib.SegmentationType

/**
 * The controller's start: the tabs it shows and the selected one.
 */
data class SegmentationInitialState(
    val segmentationTabConfig: SegmentationTabConfig,
    val segmentationType: SegmentationType
)
