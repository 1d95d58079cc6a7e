package lib.editor.segmentation

import com.elvalia.segmentationuilib.SegmentationType

/**
 * The selected tab.
 */
data class SegmentationTabState(val segmentationType: SegmentationType)
