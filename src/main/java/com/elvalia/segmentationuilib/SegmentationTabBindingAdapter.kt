/*
 * Builds the segmentation tabs from an initial view state and selects the chosen one while a view
 * tag marks the changes as not user-made. Each enabled type gets one tab in the fixed order
 * spiral, background, motion, blur. Its index is recorded so the selected type's tab can be found
 * afterwards.
 */
package com.elvalia.segmentationuilib

import app.core.segmentation.R
import app.core.segmentation.SegmentationInitialViewState
import com.google.android.material.tabs.TabLayout
import com.elvalia.segmentationuilib.SegmentationType.BACKGROUND
import com.elvalia.segmentationuilib.SegmentationType.BLUR
import com.elvalia.segmentationuilib.SegmentationType.MOTION
import com.elvalia.segmentationuilib.SegmentationType.SPIRAL

fun loadSegmentationTabs(tabLayout: TabLayout, segmentationInitialViewState: SegmentationInitialViewState?) {
    // Each index is taken from tabCount before the add, so it equals the new tab's position; with
    // only BACKGROUND and BLUR enabled on an empty layout they get 0 and 1.
    val segmentationTabIndexes = HashMap<SegmentationType, Int>()

    tabLayout.nonUserActions {
        if (segmentationInitialViewState?.isTypeEnabled(SPIRAL) == true) {
            segmentationTabIndexes[SPIRAL] = tabLayout.tabCount
            tabLayout.newTab().apply {
                setIcon(R.drawable.ic_spiral)
                setText(R.string.tab_spiral)
                tag = SPIRAL
                // Added unselected; selection happens only in the when below.
                tabLayout.addTab(this, false)
            }
        }

        if (segmentationInitialViewState?.isTypeEnabled(BACKGROUND) == true) {
            segmentationTabIndexes[BACKGROUND] = tabLayout.tabCount
            tabLayout.newTab().apply {
                setIcon(R.drawable.ic_background)
                setText(R.string.tab_background)
                tag = BACKGROUND
                tabLayout.addTab(this, false)
            }
        }

        if (segmentationInitialViewState?.isTypeEnabled(MOTION) == true) {
            segmentationTabIndexes[MOTION] = tabLayout.tabCount
            tabLayout.newTab().apply {
                setIcon(R.drawable.ic_motion)
                setText(R.string.tab_motion)
                tag = MOTION
                tabLayout.addTab(this, false)
            }
        }

        if (segmentationInitialViewState?.isTypeEnabled(BLUR) == true) {
            segmentationTabIndexes[BLUR] = tabLayout.tabCount
            tabLayout.newTab().apply {
                setIcon(R.drawable.ic_blur)
                setText(R.string.tab_blur)
                tag = BLUR
                tabLayout.addTab(this, false)
            }
        }

        // A null state, or a selected type whose tab was not added, selects nothing.
        when (segmentationInitialViewState?.selectedType()) {
            SPIRAL -> segmentationTabIndexes[SPIRAL]?.let { tabLayout.getTabAt(it)?.select() }
            BACKGROUND -> segmentationTabIndexes[BACKGROUND]?.let { tabLayout.getTabAt(it)?.select() }
            MOTION -> segmentationTabIndexes[MOTION]?.let { tabLayout.getTabAt(it)?.select() }
            BLUR -> segmentationTabIndexes[BLUR]?.let { tabLayout.getTabAt(it)?.select() }
            else -> {}
        }
    }
}

/**
 * Sets the flag to false, runs func, then sets it to true whatever it held before.
 */
fun TabLayout.nonUserActions(func: () -> Unit) {
    setIsFromUser(false)
    func()
    setIsFromUser(true)
}

/**
 * Reads false when the tag was never set, so a layout reports false until nonUserActions or
 * setIsFromUser has written it.
 */
val TabLayout.isFromUser: Boolean get() = getTag(R.string.tag_is_from_user_lock) as Boolean? ?: false

fun TabLayout.setIsFromUser(isFromUser: Boolean) {
    setTag(
        R.string.tag_is_from_user_lock,
        isFromUser
    )
}
