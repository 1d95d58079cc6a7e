package com.elvalia.portraitlib

import java.io.Serializable

/**
 * Which portrait modes the editor's controller offers; the default offers all of them.
 */
data class PortraitSegmentationTabConfig(
    val segmentationTypes: List<PortraitSegmentationType> = PortraitSegmentationType.values().toList()
) : Serializable {
    companion object {
        /**
         * Same as the no-argument constructor: every type in enum order.
         */
        fun createDefault() = PortraitSegmentationTabConfig()
    }
}
