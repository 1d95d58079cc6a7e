package com.elvalia.imagedriplib

import java.io.Serializable

/**
 * Which drip tabs the controller shows (loadDripMainTabs adds the overlay and background tabs);
 * the default shows both.
 */
data class DripSegmentationTabConfig(
    val segmentationTypes: List<DripSegmentationType> =
        listOf(DripSegmentationType.DRIP_OVERLAY, DripSegmentationType.DRIP_BACKGROUND)
) : Serializable {
    companion object {
        fun createDefault() = DripSegmentationTabConfig()
    }
}
