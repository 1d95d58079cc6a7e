package com.elvalia.imagefilterlib

import java.io.Serializable

/**
 * Which tabs the filter editor shows, in order; the default shows all four.
 */
data class FilterTabConfig(
    val filterTabs: List<FilterTab> = FilterTab.values().toList()
) : Serializable {
    companion object {
        /**
         * newInstance and default are the same: all four tabs in declaration order.
         */
        fun newInstance() = FilterTabConfig()

        fun default() = FilterTabConfig()
    }
}
