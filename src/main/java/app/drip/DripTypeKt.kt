/*
 * Picks the segmentation used for a deep link drip type: OVERLAY gets overlay segmentation and
 * every other type gets background segmentation.
 */
package app.drip

import com.elvalia.deeplinklib.model.drip.DeepLinkDripType
import com.elvalia.imagedriplib.DripSegmentationType

fun DeepLinkDripType.toSegmentationType() : DripSegmentationType {
    // This when has no else branch, so a new DeepLinkDripType constant will not compile until it
    // is mapped here.
    return when (this) {
        DeepLinkDripType.OVERLAY -> DripSegmentationType.DRIP_OVERLAY
        DeepLinkDripType.BACKGROUND -> DripSegmentationType.DRIP_BACKGROUND
        DeepLinkDripType.COLOR -> DripSegmentationType.DRIP_BACKGROUND
        DeepLinkDripType.STICKER -> DripSegmentationType.DRIP_BACKGROUND
    }
}
