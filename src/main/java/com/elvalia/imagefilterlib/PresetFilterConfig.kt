package com.elvalia.imagefilterlib

import com.elvalia.imagefilterlib.ui.FilterValue
import java.io.Serializable

/**
 * A filter to select when the editor opens, by catalogue id; without a value the item keeps its own.
 */
data class PresetFilter(
    val filterId: String,
    val filterValue: FilterValue? = null
) : Serializable

/**
 * The preset of each tab; a null entry leaves that tab unselected.
 */
data class PresetFilterConfig(
    val filter: PresetFilter? = null,
    val glitch: PresetFilter? = null,
    val overlay: PresetFilter? = null,
    val adjusts: List<PresetFilter> = emptyList()
) : Serializable
