package lib.editor.segmentation.util

import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import com.elvalia.segmentationuilib.SegmentationEditFragment
import com.elvalia.segmentationuilib.SegmentationType

/**
 * The deep link's tab as the screen's segmentation type (the editor's own mapping).
 */
object DeepLinkMapper {
    /**
     * Delegates to SegmentationEditFragment, so deep links and the editor map tabs the same way.
     */
    fun toSegmentationType(tab: DeepLinkSegmentationType): SegmentationType = SegmentationEditFragment.toSegmentationType(tab)
}
