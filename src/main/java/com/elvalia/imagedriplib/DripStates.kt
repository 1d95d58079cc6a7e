package com.elvalia.imagedriplib

import android.view.View

/**
 * The tab the drip controller shows; the cancel/apply toolbar is shown on the drip and background
 * tabs, hidden while a colour is being picked.
 */
data class DripTabState(val dripSegmentationType: DripSegmentationType) {
    val toolbarVisibilityUtil3Mint: Int
        get() = if (dripSegmentationType.isDripColor) View.GONE else View.VISIBLE
}

/**
 * The space kept below the drip preview for the controller panel (pixels).
 */
data class OverlayState(val overlayMargin: Int) {
    val overlayMarginUtil3Mint: Int
        get() = overlayMargin
}

/**
 * The controller's first state: the tab to open and the tabs the config allows.
 */
data class ControllerInitialViewState(
    val dripSegmentationType: DripSegmentationType,
    val tabConfig: DripSegmentationTabConfig
) {
    fun isSegmentationOptionValid(type: DripSegmentationType): Boolean =
        tabConfig.segmentationTypes.contains(type)
}
