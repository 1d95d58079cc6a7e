package com.elvalia.imagefilterlib

/**
 * The editor's tabs, each with its title.
 */
enum class FilterTab(val tabNameResource: Int) {
    /**
     * Declaration order is the default tab order of FilterTabConfig.
     */
    FILTER(R.string.imagefilterlib_tab_filter),
    GLITCH(R.string.imagefilterlib_tab_glitch),
    OVERLAY(R.string.imagefilterlib_tab_overlay),
    ADJUST(R.string.imagefilterlib_tab_adjust)
}
