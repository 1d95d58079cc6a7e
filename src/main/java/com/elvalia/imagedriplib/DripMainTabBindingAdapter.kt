/*
 * Fills a TabLayout with up to two drip tabs, overlay then background, each added only when the
 * initial view state marks that option valid, then selects the tab matching the state's current
 * segmentation type. A map records each added tab's position so selection finds the right tab even
 * when the other one is skipped. With a null state this code adds no tabs and selects nothing.
 */
package com.elvalia.imagedriplib

import com.google.android.material.tabs.TabLayout
import extensions.setupLayout

fun loadDripMainTabs(
    tabLayout: TabLayout,
    initialViewState: ControllerInitialViewState?
) {

    tabLayout.setupLayout {
        val tabIndexMap = HashMap<DripSegmentationType, Int>()

        if (initialViewState?.isSegmentationOptionValid(DripSegmentationType.DRIP_OVERLAY) == true) {
            // The tab count taken before adding is the new tab's index, e.g. on an empty layout
            // with overlay skipped, background is stored as 0.
            tabIndexMap[DripSegmentationType.DRIP_OVERLAY] = tabLayout.tabCount
            // Passing false keeps the new tab unselected, so only the explicit select below
            // chooses the tab.
            tabLayout.addTab(
                tabLayout.newTab()
                    .setIcon(DrawableIds.ic_drip)
                    .setText(StringIds.drip_lib_drip)
                    .setTag(DripSegmentationType.DRIP_OVERLAY),
                false
            )
        }
        if (initialViewState?.isSegmentationOptionValid(DripSegmentationType.DRIP_BACKGROUND) == true) {
            tabIndexMap[DripSegmentationType.DRIP_BACKGROUND] = tabLayout.tabCount
            tabLayout.addTab(
                tabLayout.newTab()
                    .setIcon(DrawableIds.ic_drip_background)
                    .setText(StringIds.pip_lib_background)
                    .setTag(DripSegmentationType.DRIP_BACKGROUND),
                false
            )
        }

        // If the current type's tab was not added, the lookup gives null and no tab is selected.
        when (initialViewState?.dripSegmentationType) {
            DripSegmentationType.DRIP_OVERLAY -> {
                val overlayTabIndex = tabIndexMap[DripSegmentationType.DRIP_OVERLAY]
                overlayTabIndex?.let {
                    tabLayout.getTabAt(it)?.select()
                }
            }
            DripSegmentationType.DRIP_BACKGROUND -> {
                val backgroundTabIndex = tabIndexMap[DripSegmentationType.DRIP_BACKGROUND]
                backgroundTabIndex?.let {
                    tabLayout.getTabAt(it)?.select()
                }
            }
            else -> {
            }
        }
    }
}
