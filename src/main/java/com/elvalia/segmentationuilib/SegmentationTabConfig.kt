package com.elvalia.segmentationuilib

import java.io.Serializable

/**
 * Which segmentation tabs the controller shows; the default shows all of them.
 */
data class SegmentationTabConfig(
    val segmentationTypes: List<SegmentationType> = SegmentationType.values().toList()
) : Serializable {

    /**
     * An empty list enables no tab; the list's order and any duplicates make no difference here.
     */
    fun isTypeEnabled(segmentationType: SegmentationType): Boolean = segmentationType in segmentationTypes

    companion object {
        fun default() = SegmentationTabConfig()
    }
}
