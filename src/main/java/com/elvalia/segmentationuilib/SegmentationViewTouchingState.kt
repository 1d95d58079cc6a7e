package com.elvalia.segmentationuilib

/**
 * Whether a finger is on the segmentation view (TOUCH) or not (IDLE); the controls hide while it
 * is touched.
 */
enum class SegmentationViewTouchingState {
    /**
     * Only two states: how many fingers are down is not tracked.
     */
    TOUCH,
    IDLE
}
